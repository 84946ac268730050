/*
 * Holds eleven mutable string fields, each defaulting to empty so an instance can be built with no
 * arguments and filled in later.
 */
package com.dradazo.Beans

data class KYCData(
    var fName: String = "",
    var category: String = "",
    var reqId: String = "",
    var rUrl: String = "",
    var vid: String = "",
    var rid: String = "",
    var panNo: String = "",
    var aadhaarNo: String = "",
    var drivingLicNo: String = "",
    var electionNo: String = "",
    var gstNo: String = "",
)
