/*
 * Carries the values extracted from one document, together with its error message, raw text,
 * Base64 text and bitmap.
 */
package com.norvalia.docReader

import android.graphics.Bitmap

/**
 * Every string defaults to empty rather than null, except idNumber, which may be null. fatherName
 * is the only field that cannot change after construction.
 */
data class DocumentResult(
    @JvmField var documentType: DocumentType? = null,
    @JvmField var errorMsg: String = "",
    @JvmField var name: String = "",
    @JvmField var amount: String = "",
    @JvmField val fatherName: String = "",
    @JvmField var dob: String = "",
    @JvmField var address: String = "",
    @JvmField var idNumber: String? = "",
    @JvmField var stateCode: String = "",
    @JvmField var panFromGST: String = "",
    @JvmField var rawText: String = "",
    @JvmField var mobNo: String = "",
    @JvmField var extType: String = "",
    @JvmField var base64:String = "",
    @JvmField var bitmap: Bitmap? = null
)
