package com.norvalia.docReader

import android.graphics.Bitmap

/**
 * Every field has a default, so an instance can be built with only errorMsg set; fatherName cannot
 * change afterwards.
 */
data class DocumentResult(
    var documentType: DocumentType? = null,
    var errorMsg: String = "",
    var name: String = "",
    var amount: String = "",
    val fatherName: String = "",
    var dob: String = "",
    var address: String = "",
    var idNumber: String? = "",
    var stateCode: String = "",
    var panFromGST: String = "",
    var rawText: String = "",
    var mobNo: String = "",
    var extType: String = "",
    var base64:String = "",
    var bitmap: Bitmap? = null
)
