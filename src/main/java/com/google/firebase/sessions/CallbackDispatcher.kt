/*
 * Dispatches callbacks from several libraries and screens through one class whose instances each
 * hold a numeric kind and a target object. Most callback methods switch on kind, cast target to
 * the type that kind expects, and then either update that screen from a server reply or error, or
 * do the library work directly. That work includes supplying values to dependency providers,
 * running a flow block, and decoding a QR bit matrix with a mirrored retry. Both fields are fixed
 * at construction, so the creator's choice of kind and target decides which branch runs and which
 * cast has to succeed. Several branches share state through static fields of NPSession,
 * GiftCardReports and DMRCMNBMTSend rather than through this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.firebase.sessions

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.norvalia.AdapterLib.ClickDispatcher
import com.norvalia.BasePage
import com.norvalia.utils.ActionDispatcher
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.example.commonutils.CommonIds
import com.example.commonutils.DrawerListener
import com.example.commonutils.StringResourceIds
import com.google.firebase.FirebaseApp
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.BitSource
import com.google.zxing.common.CharacterSetECI
import com.google.zxing.common.DecoderResult
import com.google.zxing.common.StringUtils
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.google.zxing.datamatrix.decoder.DataBlock
import com.google.zxing.qrcode.decoder.DataMask
import com.google.zxing.qrcode.decoder.DecodedBitStreamParser
import com.google.zxing.qrcode.decoder.Mode
import com.dradazo.giftCard.GiftCardReports
import com.dradazo.giftCard.ReportClickListener
import com.nornenix.AepsWebViewClient
import com.nornenix.AnimationIds
import com.nornenix.CategoryDbHelper
import com.nornenix.ColorIds
import com.nornenix.DrawableIds
import com.nornenix.IdRes
import com.nornenix.LayoutIds
import com.nornenix.MainActivity
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPAepsFAAuthentication
import com.nornenix.NPCreditReportList
import com.nornenix.NPEditeProfile
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherSerreport
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPSelfBank
import com.nornenix.NPSerreport
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.ProfileDialogListener
import com.nornenix.ReceiptAdapter
import com.nornenix.StringRes
import com.nornenix.BeansLib.BankBean
import com.nornenix.BeansLib.CreditCardReportBean
import com.nornenix.BeansLib.OperatorBean
import com.nornenix.adpter.BankAdapter
import com.nornenix.awesomedialoglibrary.AwesomeDialogBuilder
import com.nornenix.customEditTextView.NPCustomEditText
import com.nornenix.interface_.JsonResultListener
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage
import com.solritra.dmrcmnmoneytransfer.RecipientClickListener
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientDetail
import com.solritra.dmrcmnmoneytransfer.Beans.RecipientSummary
import com.solritra.nppmoneytransfer.ActionCallback
import com.solritra.nppmoneytransfer.NPPAddRecipient
import com.solritra.nppmoneytransfer.NPPAddRecipientClickListener
import com.solritra.nppmoneytransfer.NPPBasePage
import com.solritra.nppmoneytransfer.NPPMTSend
import com.solritra.nppmoneytransfer.Beans.RecipientDetails
import com.solritra.nppmoneytransfer.adapter.ReportPagerAdapter
import com.valdano.intent.sdk.api.CheckPhonePeAvailabilityInternalCallback
import com.valdano.intent.sdk.api.PhonePe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import java.nio.charset.Charset
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One class implements every listener interface, so a single instance can be handed to any of
 * these APIs. The interface method that gets called, together with kind, picks the code path. If
 * an instance is built with a kind whose branch casts target to a different type than the one
 * supplied, that branch fails with a ClassCastException when it runs.
 */
class CallbackDispatcher : com.google.firebase.sessions.dagger.internal.Provider<Any?>, DrawerListener, JsonResultListener,
    StringRequestListener, ActionCallback, qwsnv.g, Flow<Any?> {

    /**
     * Chooses the branch inside each switching method. The flow constructor sets it to 24, and the
     * other constructors store the caller's value. Branches that end in else catch every value not
     * listed before them.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object each branch works on, such as a screen, an adapter, a latch, a provider, or
     * the helper that decodeMatrix needs. Its actual type depends entirely on kind.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        // Stores both values unchanged. The callbacks below cast target later, and only then is
        // the kind/target pairing checked.
        this.kind = kind
        this.target = target
    }

    /**
     * Builds target from kind alone. Kind 25 gets a connection pool. Every other kind gets the
     * object that decodeMatrix later casts target to, so QR decoding only works on instances made
     * through this constructor with a kind other than 25.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                val unit = TimeUnit.MINUTES
                // OkHttp pool that keeps at most 5 idle connections, each for up to 5 minutes,
                // scheduled on the shared task runner.
                target = okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, unit)
            }
            else -> target = com.airbnb.lottie.network.e(com.google.zxing.common.reedsolomon.GenericGF.QR_CODE_FIELD_256, 29)
        }
    }

    /**
     * Wraps a suspend block as a cold flow. Every collect call runs the block again from the
     * start.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 24
        target = block
    }

    /**
     * Runs the stored block with the collector as its receiver. Every emission passes through a
     * SafeCollector bound to the caller's coroutine context.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // SafeCollector checks each emission against the context captured here, so emitting from
        // another coroutine context fails instead of reaching the downstream collector.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            val block = target as suspend FlowCollector<Any?>.() -> Unit
            block.invoke(safeCollector)
        } finally {
            // Runs in finally so the collector's intercepted continuation is released even when
            // the block throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Turns a parsed QR symbol into text in five steps: unmask the modules, read raw codewords in
     * the zigzag order, de-interleave them into error-correction blocks, correct each block, then
     * decode the segments of the corrected bit stream. Structural problems raise FormatException
     * and failed correction raises ChecksumException, which lets decodeWithMirror retry. The
     * parser's matrix is unmasked in place, so a second decode on the same parser needs remask()
     * first.
     */
    private fun decodeMatrix(parser: com.google.zxing.qrcode.decoder.BitMatrixParser, hints: EnumMap<DecodeHintType, *>?): DecoderResult {
        // Version and format information are each read twice. The second version drives the module
        // layout and codeword count. The first supplies the error-correction block table and the
        // character count widths, and the check further down requires both to report the same
        // codeword total.
        val version = parser.readVersion()
        val ecLevel = parser.readFormatInformation().errorCorrectionLevel
        val formatInfo = parser.readFormatInformation()
        val version2 = parser.readVersion()
        // The mask bits from the format information index the DataMask values.
        val dataMask = DataMask.values()[formatInfo.dataMask.toInt()]
        val bitMatrix = parser.bitMatrix as BitMatrix
        val dimension = bitMatrix.height
        // Flips the masked modules back in the parser's own matrix, so later reads see the
        // unmasked data bits.
        dataMask.unmaskBitMatrix(bitMatrix, dimension)

        // Marks the function patterns so they are skipped when reading codewords
        val dimensionBase = version2.versionNumber * 4
        // Symbol side length is 4 × version + 17, for example 21 modules for version 1 and 25 for
        // version 2.
        val size = dimensionBase + 17
        val functionPattern = BitMatrix(size, size)
        // Marks the top-left finder pattern together with its separator and format area, a 9 × 9
        // square at the origin.
        functionPattern.setRegion(0, 0, 9, 9)
        val finderOffset = dimensionBase + 9
        // Marks the top-right finder area, which starts at column size - 8. For version 1 that is
        // column 13, covering columns 13 through 20.
        functionPattern.setRegion(finderOffset, 0, 8, 9)
        // Marks the bottom-left finder area in the same way, starting at row size - 8.
        functionPattern.setRegion(0, finderOffset, 9, 8)
        val alignments = version2.alignmentPatternCenters
        val len = alignments.size
        for (i in 0 until len) {
            // Each alignment pattern is 5 × 5 centered on its listed coordinate, so its region
            // starts 2 modules before the center.
            val row = alignments[i] - 2
            for (j in 0 until len) {
                // Skips three center combinations: (first, first), (first, last) and (last,
                // first). Those positions overlap finder patterns. With centers [6, 18] for
                // version 2, only (18, 18) is marked, as the region from 16 to 20.
                if ((i != 0 || j != 0 && j != len - 1) && (i != len - 1 || j != 0)) {
                    functionPattern.setRegion(alignments[j] - 2, row, 5, 5)
                }
            }
        }
        // Marks the vertical timing pattern in column 6 and the horizontal one in row 6, each
        // spanning the 4 × version modules between the finder areas.
        functionPattern.setRegion(6, 9, 1, dimensionBase)
        functionPattern.setRegion(9, 6, dimensionBase, 1)
        // Only versions above 6 carry the two 6 × 3 version-information blocks next to the
        // top-right and bottom-left finders.
        if (version2.versionNumber > 6) {
            val versionOffset = dimensionBase + 6
            functionPattern.setRegion(versionOffset, 0, 3, 6)
            functionPattern.setRegion(0, versionOffset, 6, 3)
        }

        // Reads the codewords column pair by column pair, alternating upwards and downwards
        val totalCodewords = version2.totalCodewords
        // One byte per codeword of the version. Bits left over after the last full byte are never
        // written anywhere.
        val resultBytes = ByteArray(totalCodewords)
        var x = dimension - 1
        val lastRow = x
        var readingUp = true
        var offset = 0
        var bitsRead = 0
        var currentByte = 0
        // Walks two-column strips from the right edge leftwards. For a 21-module symbol the strips
        // are (20,19) through (8,7), then (5,4), (3,2) and (1,0), because column 6 is stepped
        // over.
        while (x > 0) {
            // Column 6 holds the vertical timing pattern, so the strip shifts left by one and
            // every later pair stays aligned.
            if (x == 6) {
                x--
            }
            for (count in 0 until dimension) {
                // The first strip is read from the bottom row up, and the direction flips after
                // each strip.
                val y = if (readingUp) lastRow - count else count
                for (col in 0 until 2) {
                    val px = x - col
                    // Only modules outside the marked function patterns carry data bits. Each
                    // strip reads its right column before its left column.
                    if (!functionPattern.get(px, y)) {
                        bitsRead++
                        currentByte = currentByte shl 1
                        if (bitMatrix.get(px, y)) {
                            currentByte = currentByte or 1
                        }
                        // Eight data bits are packed most significant bit first into one codeword,
                        // then the accumulator restarts.
                        if (bitsRead == 8) {
                            resultBytes[offset] = currentByte.toByte()
                            offset++
                            bitsRead = 0
                            currentByte = 0
                        }
                    }
                }
            }
            readingUp = !readingUp
            x -= 2
        }
        // The data modules must produce exactly the version's codeword count. Any other count
        // means the matrix or version was misread.
        if (offset != totalCodewords) {
            throw FormatException.getFormatInstance()
        }
        // This exception is thrown before the segment-decoding try block, so it reaches the caller
        // as an IllegalArgumentException rather than a FormatException.
        if (totalCodewords != version.totalCodewords) {
            throw IllegalArgumentException()
        }

        // Splits the codewords into the version's error correction blocks
        val ecBlocks = version.ecBlocks[ecLevel.ordinal]
        // Looks up the block layout for the error-correction level, indexed by the level's
        // ordinal.
        val ecBlocksArr = ecBlocks.ecBlocks
        var totalBlocks = 0
        for (eb in ecBlocksArr) {
            totalBlocks += eb.count
        }
        // Builds one DataBlock per block. Each block's array holds its data codewords followed by
        // the shared number of error-correction codewords.
        val result = arrayOfNulls<DataBlock>(totalBlocks)
        var subIndex = 0
        val ecCodewords = ecBlocks.ecCodewordsPerBlock
        for (eb in ecBlocksArr) {
            for (j in 0 until eb.count) {
                val dataCodewords = eb.dataCodewords
                result[subIndex] = DataBlock(dataCodewords, ByteArray(ecCodewords + dataCodewords))
                subIndex++
            }
        }
        // The first block has the shortest length. In a layout with blocks of 33, 33, 34 and 34
        // codewords, this is 33.
        val lengthOfShortestBlock = result[0]!!.codewords.size
        // Scans from the end to the last block that has the shortest length. The increment after
        // the loop turns that into the index of the first longer block, which is 2 for the 33, 33,
        // 34, 34 layout.
        var lengthOfLongestBlock = totalBlocks - 1
        while (lengthOfLongestBlock >= 0 && result[lengthOfLongestBlock]!!.codewords.size != lengthOfShortestBlock) {
            lengthOfLongestBlock--
        }
        lengthOfLongestBlock++
        val shorterBlocksDataCodewords = lengthOfShortestBlock - ecCodewords
        var rawCodewordsOffset = 0
        // Data codewords are interleaved round-robin. Codeword i of every block comes before
        // codeword i + 1 of any block, up to the length all blocks share.
        for (iCodeword in 0 until shorterBlocksDataCodewords) {
            for (iBlock in 0 until subIndex) {
                result[iBlock]!!.codewords[iCodeword] = resultBytes[rawCodewordsOffset++]
            }
        }
        // Only the longer blocks have one more data codeword, and it comes next in the stream.
        for (iBlock in lengthOfLongestBlock until subIndex) {
            result[iBlock]!!.codewords[shorterBlocksDataCodewords] = resultBytes[rawCodewordsOffset++]
        }
        val max = result[0]!!.codewords.size
        // Error-correction codewords follow, also round-robin. In longer blocks they sit one
        // position later. In the example with 15 data and 18 EC codewords per short block, this
        // reads 60 + 2 + 72 = 134 bytes.
        for (i in shorterBlocksDataCodewords until max) {
            for (iBlock in 0 until subIndex) {
                val iCodeWord = if (iBlock < lengthOfLongestBlock) i else i + 1
                result[iBlock]!!.codewords[iCodeWord] = resultBytes[rawCodewordsOffset++]
            }
        }

        // Corrects each block and joins their data codewords
        var correctedLen = 0
        // The corrected output is the data codewords of all blocks joined in block order.
        // Error-correction codewords are dropped.
        for (i in 0 until totalBlocks) {
            correctedLen += result[i]!!.numDataCodewords
        }
        val correctedBytes = ByteArray(correctedLen)
        var errorsCorrected = 0
        var offsetOut = 0
        for (i in 0 until totalBlocks) {
            val dataBlock = result[i]!!
            val codewordBytes = dataBlock.codewords
            val numDataCodewords = dataBlock.numDataCodewords
            val numCodewords = codewordBytes.size
            // Bytes are signed in Kotlin, so masking with 0xff gives 0–255 values; byte -1 becomes
            // 255.
            val intArray = IntArray(numCodewords)
            for (k in 0 until numCodewords) {
                intArray[k] = codewordBytes[k].toInt() and 0xff
            }
            // The call receives the block as ints plus its error-correction codeword count. Its
            // return value is added to errorsCorrected.
            val corrected = try {
                (target as com.airbnb.lottie.network.e).e(intArray, codewordBytes.size - numDataCodewords)
            } catch (e: ReedSolomonException) {
                // A failed correction becomes ChecksumException, which decodeWithMirror catches in
                // order to try the mirrored reading.
                throw ChecksumException.getChecksumInstance()
            }
            // Copies back from intArray after the call, so whatever the call left in that array is
            // what gets decoded.
            for (k in 0 until numDataCodewords) {
                codewordBytes[k] = intArray[k].toByte()
            }
            errorsCorrected += corrected
            for (k in 0 until numDataCodewords) {
                correctedBytes[offsetOut] = codewordBytes[k]
                offsetOut++
            }
        }

        // Decodes the bit stream segment by segment
        val alphanumericChars = DecodedBitStreamParser.ALPHANUMERIC_CHARS
        // BitSource reads the corrected bytes as a bit stream, most significant bit first.
        val bits = BitSource(correctedBytes)
        val resultString = StringBuilder(50)
        val byteSegments = ArrayList<ByteArray>(1)
        // -1 stays as the value for symbolSequence and parityData when the symbol has no
        // structured-append header.
        var symbolSequence = -1
        var parityData = -1
        var fc1InEffect = false
        var hasFNC1first = false
        var hasFNC1second = false
        // Set by an ECI segment and passed to every later byte segment to choose its charset. It
        // is also used below to pick the symbology modifier.
        var currentCharacterSetECI: CharacterSetECI? = null
        try {
            var mode: Mode
            do {
                // Fewer than 4 bits left cannot hold a mode indicator, so decoding stops as if a
                // terminator had been read.
                mode = if (bits.available() < 4) {
                    Mode.TERMINATOR
                } else {
                    Mode.forBits(bits.readBits(4))
                }
                when (mode) {
                    Mode.TERMINATOR -> {
                    }
                    Mode.FNC1_FIRST_POSITION -> {
                        fc1InEffect = true
                        hasFNC1first = true
                    }
                    Mode.FNC1_SECOND_POSITION -> {
                        fc1InEffect = true
                        hasFNC1second = true
                    }
                    Mode.STRUCTURED_APPEND -> {
                        // A structured-append header needs 16 bits: 8 for the sequence and 8 for
                        // the parity.
                        if (bits.available() < 16) {
                            throw FormatException.getFormatInstance()
                        }
                        symbolSequence = bits.readBits(8)
                        parityData = bits.readBits(8)
                    }
                    Mode.ECI -> {
                        val firstByte = bits.readBits(8)
                        // The ECI designator length comes from the leading bits. 0xxxxxxx is a
                        // 7-bit value, 10xxxxxx adds one byte for 14 bits, and 110xxxxx adds two
                        // bytes for 21 bits. For example, a first byte of 0x1A gives 26.
                        val value = if ((firstByte and 0x80) == 0) {
                            firstByte and 0x7f
                        } else if ((firstByte and 0xc0) == 128) {
                            ((firstByte and 0x3f) shl 8) or bits.readBits(8)
                        } else {
                            if ((firstByte and 0xe0) != 192) {
                                throw FormatException.getFormatInstance()
                            }
                            ((firstByte and 0x1f) shl 16) or bits.readBits(16)
                        }
                        // An unknown ECI value gives null here, and that is rejected as a format
                        // error.
                        currentCharacterSetECI = CharacterSetECI.getCharacterSetECIByValue(value)
                        if (currentCharacterSetECI == null) {
                            throw FormatException.getFormatInstance()
                        }
                    }
                    Mode.HANZI -> {
                        // The 4-bit subset is read first. Only subset 1 appends text, and for
                        // other subsets only the count is read.
                        val subset = bits.readBits(4)
                        val countHanzi = bits.readBits(mode.getCharacterCountBits(version))
                        if (subset == 1) {
                            DecodedBitStreamParser.decodeHanziSegment(bits, resultString, countHanzi)
                        }
                    }
                    else -> {
                        // The width of the count field depends on the mode and on the first
                        // version read.
                        var count = bits.readBits(mode.getCharacterCountBits(version))
                        when (mode) {
                            Mode.NUMERIC -> DecodedBitStreamParser.decodeNumericSegment(bits, resultString, count)
                            Mode.ALPHANUMERIC -> DecodedBitStreamParser.decodeAlphanumericSegment(bits, resultString, count, fc1InEffect)
                            Mode.BYTE -> DecodedBitStreamParser.decodeByteSegment(bits, resultString, count, currentCharacterSetECI, byteSegments, hints)
                            Mode.KANJI -> {
                                // Each Kanji character takes 13 bits, so count × 13 bits must
                                // remain. For example, 3 characters need 39.
                                if (count * 13 > bits.available()) {
                                    throw FormatException.getFormatInstance()
                                }
                                val buffer = ByteArray(count * 2)
                                var bufferOffset = 0
                                while (count > 0) {
                                    val twoBytes = bits.readBits(13)
                                    // Splits the 13-bit value into a high byte (quotient by 192)
                                    // and a low byte (remainder). For example, 193 becomes 0x0101.
                                    val assembledTwoBytes = (twoBytes / 192 shl 8) or (twoBytes % 192)
                                    // Adds 0x8140 below 0x1F00 and 0xC140 from there on, which
                                    // restores the two-byte Shift_JIS code. 0x0101 becomes 0x8241,
                                    // stored as bytes 0x82 and 0x41.
                                    val shifted = assembledTwoBytes + (if (assembledTwoBytes < 7936) 33088 else 49472)
                                    buffer[bufferOffset] = (shifted shr 8).toByte()
                                    buffer[bufferOffset + 1] = shifted.toByte()
                                    bufferOffset += 2
                                    count--
                                }
                                val shiftJis: Charset = StringUtils.SHIFT_JIS_CHARSET
                                // Each Kanji segment is decoded on its own as Shift_JIS and
                                // appended.
                                resultString.append(String(buffer, shiftJis))
                            }
                            else -> throw FormatException.getFormatInstance()
                        }
                    }
                }
            } while (mode != Mode.TERMINATOR)
        } catch (e: IllegalArgumentException) {
            // Unknown mode bits or reads past the end surface as IllegalArgumentException and are
            // reported as a format error.
            throw FormatException.getFormatInstance()
        }
        // The modifier is 1, 3 or 5 without ECI and 2, 4 or 6 with it. FNC1 in first position
        // takes precedence over second position.
        val symbologyModifier = if (currentCharacterSetECI != null) {
            if (hasFNC1first) 4 else if (hasFNC1second) 6 else 2
        } else {
            if (hasFNC1first) 3 else if (hasFNC1second) 5 else 1
        }
        val text = resultString.toString()
        // The result has null segments rather than an empty list when no byte segment was decoded.
        val segments = if (byteSegments.isEmpty()) null else byteSegments
        val ecLevelName = ecLevel.toString()
        val decoderResult = DecoderResult(correctedBytes, text, segments, ecLevelName, symbolSequence, parityData, symbologyModifier)
        // The errors corrected across all blocks are summed onto the result.
        decoderResult.errorsCorrected = errorsCorrected
        return decoderResult
    }

    /**
     * Success callback for two flows. Kind 20 closes a recipient screen with RESULT_OK. Any other
     * kind resets the money-transfer form and reloads the customer.
     */
    override fun onComplete2() {
        when (kind) {
            // The recipient activity is reached through the target field of this instance's
            // target, so both casts must hold.
            20 -> {
                val scanResult = target as com.journeyapps.barcodescanner.f
                (scanResult.target as NPPAddRecipientClickListener).recipient.setResult(Activity.RESULT_OK)
                (scanResult.target as NPPAddRecipientClickListener).recipient.finish()
            }
            else -> {
                // Clears the send form, selects IMPS again, announces a balance change, and only
                // then repeats the customer login with the shared code.
                val holder = target as com.journeyapps.barcodescanner.ResponseDispatcher
                (holder.target as NPPMTSend).recipientNameView.setText("")
                (holder.target as NPPMTSend).recipientAccountView.setText("")
                (holder.target as NPPMTSend).impsRadio.setChecked(true)
                (holder.target as NPPMTSend).sendAmountField.setText("")
                (holder.target as NPPMTSend).smsPinField.setText("")
                // Sent before the login call, so listeners hear about the balance change before
                // the customer data is reloaded.
                BasePage.broadcastBalanceUpdate(holder.target as NPPMTSend)
                (holder.target as NPPMTSend).customerLogin(NPPMTSend.sharedCode)
            }
        }
    }

    /**
     * Decodes normally first. If that fails, it transposes the matrix and decodes again, because a
     * mirrored symbol read along the diagonal only decodes after the swap. A failed retry rethrows
     * the first attempt's exception, so callers see why the unmirrored reading failed.
     */
    fun decodeWithMirror(image: BitMatrix, hints: EnumMap<DecodeHintType, *>?): DecoderResult {
        val parser = com.google.zxing.qrcode.decoder.BitMatrixParser(image)
        var originalException: FormatException? = null
        var originalFormatException: ChecksumException? = null
        // A success here returns at once. Only FormatException and ChecksumException lead to the
        // retry, and any other exception propagates.
        try {
            return decodeMatrix(parser, hints)
        } catch (e: FormatException) {
            originalException = e
        } catch (e: ChecksumException) {
            originalFormatException = e
        }
        // Retries with the matrix mirrored along its diagonal
        try {
            // The first attempt unmasked the matrix in place, so the mask is reapplied before the
            // matrix is read again.
            parser.remask()
            parser.parsedVersion = null
            parser.parsedFormatInfo = null
            // Clearing the cached version and format and setting mirror makes the two reads below
            // parse them again in mirrored orientation.
            parser.mirror = true
            parser.readVersion()
            parser.readFormatInformation()
            var x = 0
            // Transposes in place by visiting each pair (x, y) with y > x once. When the two cells
            // differ, flipping both swaps them, for example (0,1) set and (1,0) clear become clear
            // and set.
            while (true) {
                val bitMatrix = parser.bitMatrix as BitMatrix
                if (x >= bitMatrix.width) {
                    break
                }
                val next = x + 1
                for (y in x + 1 until bitMatrix.height) {
                    // Equal cells are left alone, because swapping them would change nothing.
                    if (bitMatrix.get(x, y) != bitMatrix.get(y, x)) {
                        bitMatrix.flip(y, x)
                        bitMatrix.flip(x, y)
                    }
                }
                x = next
            }
            val result = decodeMatrix(parser, hints)
            // Marks the result as coming from the mirrored reading.
            result.other = com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData(true)
            return result
        } catch (e: FormatException) {
            // The first attempt's FormatException takes precedence over its ChecksumException. One
            // of the two is always set, since the retry is reached only after catching one.
            throw originalException ?: originalFormatException!!
        } catch (e: ChecksumException) {
            throw originalException ?: originalFormatException!!
        }
    }

    /**
     * Handles JSON replies whose STCODE of 0 means success. Elsewhere STMSG holds either the error
     * text or the payload, which may be a single object or an array.
     */
    override fun onJsonResult(server_response: JSONObject) {
        val target = this.target
        when (kind) {
            // Complaint reply for a ReceiptAdapter. On success the MSG, CMPID and CASS values are
            // shown, the remarks are cleared and the dialog is closed. On failure STMSG is shown
            // as an error.
            5 -> {
                try {
                    val status = server_response.getInt("STCODE")
                    val holder = target as ReceiptAdapter
                    if (status == 0) {
                        val stmsg = server_response.get("STMSG")
                        var compMsg: String
                        var compID: String
                        var compAssigned: String
                        // STMSG may arrive as an array, an object, or neither. In the last case
                        // all three values stay empty strings.
                        if (stmsg is JSONArray) {
                            val arr = server_response.getJSONArray("STMSG")
                            val length = arr.length()
                            compMsg = ""
                            compID = ""
                            compAssigned = ""
                            // Each element overwrites the three values, so with an array only the
                            // last element's MSG, CMPID and CASS are shown.
                            for (i in 0 until length) {
                                val sub = arr.getJSONObject(i)
                                compMsg = sub.getString("MSG")
                                compID = sub.getString("CMPID")
                                compAssigned = sub.getString("CASS")
                            }
                        } else if (stmsg is JSONObject) {
                            val sub = server_response.getJSONObject("STMSG")
                            compMsg = sub.getString("MSG")
                            compID = sub.getString("CMPID")
                            compAssigned = sub.getString("CASS")
                        } else {
                            compMsg = ""
                            compID = ""
                            compAssigned = ""
                        }
                        val report: NPSerreport = holder.context
                        val message = compMsg + "\nComplaint Id : " + compID + "\nComplaint Assigned : " + compAssigned
                        MainActivity.showAlert(DrawableIds.npsuccess, report, message)
                        holder.remarks.setText("")
                        holder.dialog.dismiss()
                        // Returns so that the error alert below runs only when STCODE is non-zero.
                        return
                    }
                    val report: NPSerreport = holder.context
                    MainActivity.showAlert(DrawableIds.nperror, report, server_response.getString("STMSG"))
                } catch (e: JSONException) {
                    // JSON errors, including a missing STCODE, are printed and otherwise ignored,
                    // so no alert appears.
                    e.printStackTrace()
                }
            }
            8 -> {
                val activity8 = NPAepsFAAuthentication.STATE_IDLE
                val dlg = target as NPAepsFAAuthentication
                // Service type 6 finishes the screen without setting a result. Any other type
                // returns RESULT_OK with storedText1 and the service type as extras. The server
                // reply is not read in this branch.
                if (com.norvalia.NPSession.serviceType == "6") {
                    dlg.finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("msg", dlg.storedText1)
                    intent.putExtra("Sertype", com.norvalia.NPSession.serviceType)
                    dlg.setResult(Activity.RESULT_OK, intent)
                    dlg.finish()
                }
            }
            // Credit card check. A success stores STMSG as card info and asks for confirmation
            // with a summary of the entered card, name, mobile and amount.
            10 -> {
                val activity42 = server_response.getInt("STCODE")
                val activity = target as NPIPCreditCardActivity
                // STCODE is read outside any try, so a reply without it throws out of this method.
                if (activity42 == 0) {
                    activity.dismissProgress()
                    activity.storedText1 = server_response.getString("STMSG")
                    val builder = AwesomeDialogBuilder(activity)
                    builder.setTitle(com.norvalia.NPSession.appName)
                    builder.setMessage("Card Info : " + activity.storedText1 + "\nCard No : " + activity.cardNumber + "\nName : " + activity.nameInput.text + "\nMobile No : " + activity.mobileInput.text + "\nAmount : " + activity.amountInput.text)
                    builder.setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                    builder.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                    builder.dialog.setCancelable(true)
                    builder.setPositiveButtonText(activity.getString(StringRes.dialog_yes_button))
                    builder.setNegativeButtonText(activity.getString(StringRes.dialog_no_button))
                    builder.setNegativeButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                    builder.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                    builder.setPositiveButtonTextColor(ColorIds.white)
                    builder.setNegativeButtonTextColor(ColorIds.white)
                    // The Yes handler is built from the activity and 19, and No is handled by an
                    // object built with 11.
                    builder.setPositiveButtonClick(com.google.firebase.components.a(activity, 19))
                    builder.setNegativeButtonClick(com.google.firebase.messaging.h(11))
                    builder.show()
                } else {
                    activity.dismissProgress()
                    MainActivity.showAlert(DrawableIds.nperror, activity, server_response.getString("STMSG"))
                }
            }
            // Transaction report reply. It parses one or many OperatorBean rows, and opens the
            // report list screen if any are present.
            11 -> {
                val activity11 = NPOtherUtilitytransactionReport.`$stable`
                var hasArray = false
                val activity = target as NPOtherUtilitytransactionReport
                try {
                    // A non-zero STCODE shows STMSG and stops. Any exception here is printed, and
                    // the method returns without an alert.
                    if (server_response.getInt("STCODE") != 0) {
                        MainActivity.showAlert(DrawableIds.nperror, activity, server_response.getString("STMSG"))
                        return
                    }
                    hasArray = server_response.get("STMSG") is JSONArray
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Rows are appended to the activity's existing itemList, so earlier entries in
                // that list are kept.
                val data = activity.itemList
                try {
                    if (hasArray) {
                        val arr = server_response.getJSONArray("STMSG")
                        val length = arr.length()
                        for (i in 0 until length) {
                            val sub = arr.getJSONObject(i)
                            val item = OperatorBean()
                            item.transactionNo = sub.getString("TRNNO")
                            item.transactionDate = sub.getString("TRNDATE")
                            item.serviceId = sub.getString("SERID")
                            item.providerId = sub.getString("PROID")
                            item.serviceName = sub.getString("SERNAME")
                            item.serviceType = sub.getString("SERTYPE")
                            item.customerNo = sub.getString("CUSTNO")
                            item.amount = sub.getString("AMT")
                            item.operatorId = sub.getString("OPRID")
                            item.statusDescription = sub.getString("STTDSC")
                            item.statusMessage = sub.getString("STTMSG")
                            data.add(item)
                        }
                    } else {
                        val obj = server_response.getJSONObject("STMSG")
                        val item = OperatorBean()
                        item.transactionNo = obj.getString("TRNNO")
                        item.transactionDate = obj.getString("TRNDATE")
                        item.serviceId = obj.getString("SERID")
                        item.providerId = obj.getString("PROID")
                        item.serviceName = obj.getString("SERNAME")
                        item.serviceType = obj.getString("SERTYPE")
                        item.customerNo = obj.getString("CUSTNO")
                        item.amount = obj.getString("AMT")
                        item.operatorId = obj.getString("OPRID")
                        item.statusDescription = obj.getString("STTDSC")
                        item.statusMessage = obj.getString("STTMSG")
                        data.add(item)
                    }
                    // The size test covers the whole list, including entries that were already
                    // there, so the report screen can open even when this reply added nothing.
                    if (data.size > 0) {
                        // The rows travel to the next screen through the shared NPSession field,
                        // while the filter value goes as the page_type extra.
                        com.norvalia.NPSession.transactionRows = data
                        val intent = Intent(activity, NPOtherSerreport::class.java)
                        intent.putExtra("page_type", activity.filterValue)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        // The report screen replaces this one, so Back does not return here.
                        activity.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Both of these kinds hand the whole reply to the target screen.
            12 -> NPSelfBank.populateBanks(target as NPSelfBank, server_response)
            13 -> (target as NPUtilityCategory).onServiceTypesResponse(server_response)
            // Operator list reply. It saves the parsed operators to the local database and then
            // asks the screen to reload them from there.
            14 -> {
                val activity = target as NPUtilitytransactionReport
                val db: CategoryDbHelper = activity.dbHelper
                val operators = ArrayList<OperatorBean>()
                try {
                    if (server_response.getInt("STCODE") == 0) {
                        if (server_response.get("STMSG") is JSONArray) {
                            val arr = server_response.getJSONArray("STMSG")
                            val length = arr.length()
                            for (i in 0 until length) {
                                val sub = arr.getJSONObject(i)
                                val op = OperatorBean()
                                op.serviceId = sub.getString("SERID")
                                op.operatorId = sub.getString("OPRID")
                                op.serviceMode = sub.getString("SERMODE")
                                op.serviceName = sub.getString("SERNAME")
                                op.serviceType = sub.getString("SERTYPE")
                                op.serviceCode = sub.getString("SERCODE")
                                op.remarks = sub.getString("REM")
                                op.ubFlag = sub.getInt("UB")
                                operators.add(op)
                            }
                        } else {
                            val sub = server_response.getJSONObject("STMSG")
                            val op = OperatorBean()
                            op.serviceId = sub.getString("SERID")
                            op.operatorId = sub.getString("OPRID")
                            op.serviceMode = sub.getString("SERMODE")
                            op.serviceName = sub.getString("SERNAME")
                            op.serviceType = sub.getString("SERTYPE")
                            op.serviceCode = sub.getString("SERCODE")
                            op.remarks = sub.getString("REM")
                            op.ubFlag = sub.getInt("UB")
                            operators.add(op)
                        }
                        // The database is written only when at least one operator was parsed. On
                        // any success, loadOperators runs afterwards either way.
                        if (operators.size > 0) {
                            db.open(db.database)
                            db.saveOperators(db.database, operators)
                        }
                        activity.loadOperators()
                    } else {
                        MainActivity.showAlert(DrawableIds.nperror, activity, server_response.getString("STMSG"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after the success path, after the error alert, and after a caught
                // exception. A null operatorList therefore adds an Empty Data alert to whatever
                // was already shown.
                if (activity.operatorList == null) {
                    MainActivity.showAlert(DrawableIds.nperror, activity, "Empty Data")
                }
            }
            else -> {
                // Credit card report reply, used for kind 15 and every other kind not listed
                // above. It parses CreditCardReportBean rows and opens the report list when there
                // are any.
                val activity15 = NP_IPCreditcardReport.CLASS_INIT
                var hasArray = false
                val activity = target as NP_IPCreditcardReport
                try {
                    // Progress is dismissed before STCODE is read, so it is gone even when the
                    // reply fails.
                    activity.dismissProgress()
                    if (server_response.getInt("STCODE") != 0) {
                        MainActivity.showAlert(DrawableIds.nperror, activity, server_response.getString("STMSG"))
                        return
                    }
                    activity.dismissProgress()
                    hasArray = server_response.get("STMSG") is JSONArray
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                // Rows are appended to the activity's existing reportItems rather than to a new
                // list.
                val statusList = activity.reportItems
                try {
                    if (hasArray) {
                        val arr = server_response.getJSONArray("STMSG")
                        val length = arr.length()
                        for (i in 0 until length) {
                            val sub = arr.getJSONObject(i)
                            val item = CreditCardReportBean()
                            item.trnId = sub.getString("TRNID")
                            item.trnDate = sub.getString("TRNDATE")
                            item.mobileNo = sub.getString("CMOBNO")
                            item.cardNo = sub.getString("CCN")
                            item.amount = sub.getString("AMT")
                            item.ifsc = sub.getString("IFSC")
                            item.bankRefNo = sub.getString("BRNO")
                            item.bankName = sub.getString("BKNM")
                            item.status = sub.getString("STATUS")
                            item.statusMsg = sub.getString("STATUSMSG")
                            statusList.add(item)
                        }
                    } else {
                        val sub = server_response.getJSONObject("STMSG")
                        val item = CreditCardReportBean()
                        item.trnId = sub.getString("TRNID")
                        item.trnDate = sub.getString("TRNDATE")
                        item.mobileNo = sub.getString("CMOBNO")
                        item.cardNo = sub.getString("CCN")
                        item.amount = sub.getString("AMT")
                        item.ifsc = sub.getString("IFSC")
                        item.bankRefNo = sub.getString("BRNO")
                        item.bankName = sub.getString("BKNM")
                        item.status = sub.getString("STATUS")
                        item.statusMsg = sub.getString("STATUSMSG")
                        statusList.add(item)
                    }
                    // The rows travel to NPCreditReportList through NPSession.creditCardRows, and
                    // this screen finishes after starting it.
                    if (statusList.size > 0) {
                        activity.dismissProgress()
                        com.norvalia.NPSession.creditCardRows = statusList
                        activity.startActivity(Intent(activity, NPCreditReportList::class.java))
                        activity.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        activity.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Supplies a value to dependency providers. Kind 0 gives the application info for a
     * FirebaseApp, and any other kind builds a value from a DataStore.
     */
    override fun get(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                // The FirebaseApp is read from field a of the target.
                val app = (target as com.google.firebase.sessions.dagger.internal.c).a as FirebaseApp
                SessionEvents.getApplicationInfo(app)
            }
            else -> {
                // A new DataStore is fetched from the wrapped javax provider on every call, then
                // passed into the returned object.
                val store = (target as javax.inject.Provider<*>).get() as androidx.datastore.core.DataStore<*>
                com.google.firebase.sessions.settings.n(store)
            }
        }
    }

    /**
     * Success callback. Kind 23 releases one count of a latch. Any other kind reads a JSON
     * availability reply and reports it to the callback held in target.
     */
    override fun h(response: String?) {
        when (kind) {
            // Failure in i() also counts down, so one count of the latch is released whatever the
            // outcome.
            23 -> (target as CountDownLatch).countDown()
            else -> {
                com.norvalia.AppSettings.logDebug("checkAvailability", response + "onSuccess ")
                // Parses the response with fromJsonString. A null result ends the call without
                // invoking the callback.
                val result: rmqfk.h? = rmqfk.h.fromJsonString(response, injection.SdkInstanceProvider.getInstance(), rmqfk.b::class.java) as rmqfk.b?
                if (result != null) {
                    val callback: CheckPhonePeAvailabilityInternalCallback = target as PhonePe.irjuc
                    // Only the code SUCCESS reaches the callback. For any other code nothing is
                    // reported, neither success nor failure.
                    val code = result.get("code") as String?
                    if (code == "SUCCESS") {
                        com.norvalia.AppSettings.logDebug(
                            "checkAvailability",
                            "availabilityCheckResponse isPaymentSupported " + (rmqfk.h.getOrNull(result.get("data") as JSONObject, "available") as Boolean?) + " " + (rmqfk.h.getOrNull(result.get("data") as JSONObject, "responseCode") as String?)
                        )
                        // Passes the available flag and responseCode from the data object. Either
                        // value can be null when that key is missing.
                        callback.onSuccess(
                            rmqfk.h.getOrNull(result.get("data") as JSONObject, "available") as Boolean?,
                            rmqfk.h.getOrNull(result.get("data") as JSONObject, "responseCode") as String?
                        )
                    }
                }
            }
        }
    }

    /**
     * Failure callback. Kind 23 releases the latch, and any other kind reports failure with
     * available false and the fixed reason API_CALL_FAILED.
     */
    override fun i(code: Int, message: String?) {
        when (kind) {
            23 -> (target as CountDownLatch).countDown()
            else -> {
                com.norvalia.AppSettings.logDebug("checkAvailability", message + "onFailure ")
                (target as PhonePe.irjuc).onFailure(false, "API_CALL_FAILED")
            }
        }
    }

    /**
     * Stores the chosen date in the GiftCardReports static fields and writes it as day/month/year
     * into the report's from-date view.
     */
    override fun onDrawerChanged(year: Int, month: Int, dayOfMonth: Int) {
        GiftCardReports.currentDay = dayOfMonth
        // The incoming month is stored plus one, so 0 is stored and shown as 1.
        GiftCardReports.currentMonth = month + 1
        GiftCardReports.currentYear = year
        val fromDateView: TextView = (target as ReportClickListener).reports.fromDateView
        val builder = StringBuilder()
        builder.append(GiftCardReports.currentDay)
        builder.append("/")
        builder.append(GiftCardReports.currentMonth)
        builder.append("/")
        // The builder already holds day/month/; the year and the view are passed on to complete
        // and show the text.
        com.norvalia.RequestTextHelpers.endDateAndShow(builder, GiftCardReports.currentYear, " ", fromDateView, builder)
    }

    /**
     * Network error callback for each screen kind. Each branch dismisses that screen's progress
     * indicator and shows an error.
     */
    override fun onError(anError: ANError) {
        when (kind) {
            // Shows the error object's string form.
            6 -> {
                val activity = target as NPAdharpay
                activity.dismissProgress()
                val message = anError.toString()
                MainActivity.showAlert(DrawableIds.nperror, activity, message)
            }
            // Kinds 7 and 9 show the error detail after the fixed prefix Anerror.
            7 -> {
                val activity = target as NPAeps
                activity.dismissProgress()
                val message = "Anerror" + anError.errorDetail
                MainActivity.showAlert(DrawableIds.nperror, activity, message)
            }
            9 -> {
                val activity: MainActivity = target as NPEditeProfile
                activity.dismissProgress()
                val message = "Anerror" + anError.errorDetail
                MainActivity.showAlert(DrawableIds.nperror, activity, message)
            }
            16 -> {
                // A non-zero error code logs code, body and detail. A zero code logs only the
                // detail.
                val errorCode = anError.errorCode
                val activity = target as DMRCMNBMTSend
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", anError, activity.logTag)
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", anError, activity.logTag)
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, activity.logTag)
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, activity.logTag)
                }
                // Progress here is dismissed through the static BasePage call rather than on the
                // activity. The user sees the generic common_error text, not the library's error.
                BasePage.dismissProgress()
                val page = activity.basePage
                DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
            17 -> {
                val errorCode = anError.errorCode
                val activity = target as DMRCMNAddRecipient
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", anError, activity.className)
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", anError, activity.className)
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, activity.className)
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, activity.className)
                }
                BasePage.dismissProgress()
                DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
            18 -> {
                val errorCode = anError.errorCode
                val outer = target as RecipientClickListener
                if (errorCode != 0) {
                    com.norvalia.FieldHelpers.logWithErrorCode("onError errorCode : ", anError, outer.recipient.className)
                    com.norvalia.FieldHelpers.logWithErrorBody("onError errorBody : ", anError, outer.recipient.className)
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, outer.recipient.className)
                } else {
                    com.norvalia.FieldHelpers.logWithErrorDetail("onError errorDetail : ", anError, outer.recipient.className)
                }
                BasePage.dismissProgress()
                val activity: AppCompatActivity = outer.recipient
                DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
            // Dismisses progress first, then logs under the fixed tag DevUser and shows the
            // generic error on the pager adapter's activity.
            19 -> {
                BasePage.dismissProgress()
                if (anError.errorCode != 0) {
                    // The nested calls append the error code and then the body to the builder, and
                    // the detail is logged last.
                    com.norvalia.NPSession.logErrorDetail(
                        anError,
                        com.norvalia.RequestTextHelpers.logErrorBodyAndStart(
                            anError,
                            com.norvalia.RequestTextHelpers.logErrorCodeAndStart(anError, StringBuilder("onError errorCode : "), "DevUser", "onError errorBody : "),
                            "DevUser",
                            "onError errorDetail : "
                        ),
                        "DevUser"
                    )
                } else {
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", anError, "DevUser")
                }
                NPPBasePage()
                val activity: AppCompatActivity = (target as ReportPagerAdapter).activity
                NPPBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
            }
            else -> {
                // NPPAddRecipient errors, used for kind 20 and any other kind not listed. Logging
                // follows the same code-dependent pattern before the generic error dialog.
                val errorCode = anError.errorCode
                val outer = target as NPPAddRecipient
                if (errorCode != 0) {
                    val tag = outer.TAG
                    com.norvalia.FieldHelpers.appendErrorCodeAndLog(anError, StringBuilder("onError errorCode : "), tag)
                    val bodyTag = outer.TAG
                    com.norvalia.FieldHelpers.appendErrorBodyAndLog(anError, StringBuilder("onError errorBody : "), bodyTag)
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", anError, outer.TAG)
                } else {
                    com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", anError, outer.TAG)
                }
                BasePage.dismissProgress()
                NPPBasePage.showErrorDialog(outer, outer.resources.getString(StringResourceIds.common_error))
            }
        }
    }

    /**
     * String reply callback. Each kind decides from the reply's first characters or its embedded
     * JSON what to show and how to reset its screen.
     */
    override fun onResponse(response: String) {
        when (kind) {
            6 -> {
                // Only a reply starting with [ is treated as a bank list. Anything else is shown
                // as an error message as-is.
                val isArray = response.startsWith("[")
                val activity = target as NPAdharpay
                if (isArray) {
                    val array = JSONArray(response)
                    val length = array.length()
                    // Banks are appended to the activity's existing bankItems list, each with a
                    // numeric IIN and a name.
                    val list = activity.bankItems
                    for (i in 0 until length) {
                        val sub = array.getJSONObject(i)
                        val bank = BankBean()
                        bank.iin = sub.getLong("IIN")
                        bank.bankName = sub.getString("BankName")
                        list.add(bank)
                    }
                    // A new adapter is attached to the bank field only when the list holds at
                    // least one bank.
                    if (list.size > 0) {
                        activity.bankAdapter = BankAdapter(activity, LayoutIds.np_listview_raw, list)
                        (activity.findCachedViewById(IdRes.bankList) as AutoCompleteTextView).setAdapter(activity.bankAdapter)
                    }
                } else {
                    MainActivity.showAlert(DrawableIds.nperror, activity, response)
                }
                activity.dismissProgress()
            }
            7 -> {
                // Only a reply starting with { is parsed as JSON. Otherwise the raw text is shown
                // in an info dialog.
                val isObject = response.startsWith("{")
                val activity = target as NPAeps
                if (isObject) {
                    activity.dismissProgress()
                    val json = JSONObject(response)
                    // Each path of this branch that completes clears both PID fields and resets
                    // the capture button background, so the next transaction needs a fresh
                    // capture.
                    if (json.has("Success")) {
                        // An HTML receipt is expected only for transaction type 4. A Success value
                        // starting with < is wrapped in the page template and loaded into a new
                        // WebView.
                        if (activity.transactionType == "4" && json.getString("Success").startsWith("<")) {
                            val receipt = json.getString("Success")
                            val view = WebView(activity)
                            view.setWebViewClient(AepsWebViewClient(activity, 0))
                            view.loadDataWithBaseURL(
                                null,
                                "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\">\n body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n }\n.auto-style2 { text-align: justify; }\n.auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\ntr { border-bottom: 1px solid black;border-collapse: collapse; }\n\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n}\n.newStyle2 {\nborder-collapse: collapse;\n }\n</style><script type=\"text/javascript\"></script>\n</head>\n<body onload=\"gotoHtml()\">\n"
                                    + receipt + "</body>\n</html>",
                                "text/HTML",
                                "UTF-8",
                                null
                            )
                            // After the receipt, the form goes back to type 2 with every field,
                            // the spinners and the bank selection reset, and the Confirm button is
                            // swapped for the add-money button.
                            activity.transactionType = "2"
                            activity.amountInput.setText("")
                            (activity.findCachedViewById(IdRes.sp_trntype) as Spinner).setSelection(0)
                            (activity.findCachedViewById(IdRes.npaepsaddmoney_btn) as Button).setVisibility(View.VISIBLE)
                            (activity.findCachedViewById(IdRes.buttonConfirm) as Button).setVisibility(View.GONE)
                            (activity.findCachedViewById(IdRes.npet_uid) as NPCustomEditText).setText("")
                            (activity.findCachedViewById(IdRes.npet_mobile) as NPCustomEditText).setText("")
                            (activity.findCachedViewById(IdRes.bankList) as AutoCompleteTextView).setText("")
                            activity.bankName = ""
                            activity.bankIin = 0L
                            activity.amount = 0
                            activity.pidData = ""
                            activity.pidData2 = ""
                            (activity.findCachedViewById(IdRes.buttoncustcap) as TextView)
                                .setBackground(ContextCompat.getDrawable(activity, DrawableIds.np_edittext_background))
                            (activity.findCachedViewById(IdRes.npet_mobile) as NPCustomEditText).setText("")
                            (activity.findCachedViewById(IdRes.npserviceOption) as Spinner).setSelection(0)
                            (activity.findCachedViewById(IdRes.llbank) as LinearLayout).setVisibility(View.GONE)
                            (activity.findCachedViewById(IdRes.npet_uid) as NPCustomEditText).requestFocus()
                        } else if (json.getString("Success") != "null") {
                            // Any Success other than the literal text null is shown, and the user
                            // is asked whether they want a receipt. Yes is handled with the reply
                            // JSON and the activity.
                            val builder = AwesomeDialogBuilder(activity)
                            builder.setTitle(com.norvalia.NPSession.appName)
                            builder.setMessage(json.getString("Success") + "\n DO you want receipt ?")
                            builder.setColoredCircle(ColorIds.dialogSuccessBackgroundColor)
                            builder.setDialogIconAndColor(DrawableIds.succes, ColorIds.white)
                            builder.dialog.setCancelable(true)
                            builder.setPositiveButtonText(activity.getString(StringRes.dialog_yes_button))
                            builder.setNegativeButtonText(activity.getString(StringRes.dialog_no_button))
                            builder.setNegativeButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                            builder.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                            builder.setPositiveButtonTextColor(ColorIds.white)
                            builder.setNegativeButtonTextColor(ColorIds.white)
                            // The handler receives the whole reply object, so the receipt can be
                            // built from it later.
                            builder.setPositiveButtonClick(ActionDispatcher(17, json, activity))
                            builder.setNegativeButtonClick(com.google.firebase.messaging.h(11))
                            builder.show()
                        } else if (json.has("Error") && json.getString("Error") != "null") {
                            // When Success is the literal text null, the Error value is shown
                            // instead, but only if it is present and not null too.
                            val builder = AwesomeDialogBuilder(activity)
                            builder.setTitle(com.norvalia.NPSession.appName)
                            builder.setMessage(json.getString("Error"))
                            builder.setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                            builder.setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorIds.white)
                            builder.dialog.setCancelable(true)
                            builder.setPositiveButtonText(activity.getString(StringRes.dialog_ok_button))
                            builder.setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                            builder.setPositiveButtonTextColor(ColorIds.white)
                            builder.setPositiveButtonClick(com.google.firebase.messaging.h(11))
                            builder.show()
                        }
                        // Runs after whichever Success case applied.
                        activity.pidData = ""
                        activity.pidData2 = ""
                        (activity.findCachedViewById(IdRes.buttoncustcap) as TextView)
                            .setBackground(ContextCompat.getDrawable(activity, DrawableIds.np_edittext_background))
                    } else if (json.has("Error")) {
                        // An Error without Success is shown unless its text is the literal null.
                        // The PID reset happens in both cases.
                        activity.pidData = ""
                        activity.pidData2 = ""
                        (activity.findCachedViewById(IdRes.buttoncustcap) as TextView)
                            .setBackground(ContextCompat.getDrawable(activity, DrawableIds.np_edittext_background))
                        if (json.getString("Error") != "null") {
                            val builder = AwesomeDialogBuilder(activity)
                            builder.setTitle(com.norvalia.NPSession.appName)
                            builder.setMessage(json.getString("Error"))
                            builder.setColoredCircle(ColorIds.dialogErrorBackgroundColor)
                            builder.setDialogIconAndColor(DrawableIds.ic_dialog_error, ColorIds.white)
                            builder.dialog.setCancelable(true)
                            builder.setPositiveButtonText(activity.getString(StringRes.dialog_ok_button))
                            builder.setPositiveButtonBackgroundColor(ColorIds.dialogErrorBackgroundColor)
                            builder.setPositiveButtonTextColor(ColorIds.white)
                            builder.setPositiveButtonClick(com.google.firebase.messaging.h(11))
                            builder.show()
                        }
                    } else {
                        activity.pidData = ""
                        activity.pidData2 = ""
                        (activity.findCachedViewById(IdRes.buttoncustcap) as TextView)
                            .setBackground(ContextCompat.getDrawable(activity, DrawableIds.np_edittext_background))
                        // The reply is shown with every brace removed, so JSON without either
                        // known key still reads as plain text.
                        val message = response.replace("{", "", false).replace("}", "", false)
                        val builder = AwesomeDialogBuilder(activity)
                        builder.setTitle(com.norvalia.NPSession.appName)
                        builder.setMessage(message)
                        builder.setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                        builder.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                        builder.dialog.setCancelable(true)
                        builder.setPositiveButtonText(activity.getString(StringRes.dialog_ok_button))
                        builder.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                        builder.setPositiveButtonTextColor(ColorIds.white)
                        builder.setPositiveButtonClick(com.google.firebase.messaging.h(11))
                        builder.show()
                    }
                } else {
                    // Non-JSON replies dismiss progress here, because the JSON path dismissed it
                    // at its start.
                    activity.dismissProgress()
                    activity.pidData = ""
                    activity.pidData2 = ""
                    (activity.findCachedViewById(IdRes.buttoncustcap) as TextView)
                        .setBackground(ContextCompat.getDrawable(activity, DrawableIds.np_edittext_background))
                    val builder = AwesomeDialogBuilder(activity)
                    builder.setTitle(com.norvalia.NPSession.appName)
                    builder.setMessage(response)
                    builder.setColoredCircle(ColorIds.dialogInfoBackgroundColor)
                    builder.setDialogIconAndColor(DrawableIds.ic_dialog_info, ColorIds.white)
                    builder.dialog.setCancelable(true)
                    builder.setPositiveButtonText(activity.getString(StringRes.dialog_ok_button))
                    builder.setPositiveButtonBackgroundColor(ColorIds.dialogInfoBackgroundColor)
                    builder.setPositiveButtonTextColor(ColorIds.white)
                    builder.setPositiveButtonClick(com.google.firebase.messaging.h(11))
                    builder.show()
                }
            }
            // Profile eKYC reply. A Success message closes the eKYC dialog and confirms. Each
            // other outcome shows an error alert chosen by the fields present.
            9 -> {
                val activity = target as NPEditeProfile
                Log.e(activity.tag, "onResponse: " + response)
                // Progress is dismissed only inside the JSON branch.
                val isObject = response.startsWith("{")
                val tag = activity.tag
                if (isObject) {
                    activity.dismissProgress()
                    val json = JSONObject(response)
                    if (json.has("Success")) {
                        // A Success of the literal text null counts as failure. A non-empty Error
                        // is shown, otherwise the generic failure text.
                        if (json.getString("Success").toString() == "null") {
                            if (json.has("Error") && json.getString("Error").length > 0) {
                                Log.e(tag, "Error: " + json.getString("Error"))
                                MainActivity.showAlert(DrawableIds.nperror, activity, json.getString("Error"))
                            } else {
                                Log.e(tag, "onResponse: Error null")
                                MainActivity.showAlert(DrawableIds.nperror, activity, "EKYC Verification Failed")
                            }
                        } else {
                            Log.e(tag, "Success: " + json.getString("Success"))
                            // The eKYC dialog may be absent, so it is dismissed only when set.
                            val dialog: Dialog? = activity.ekycDialog
                            dialog?.dismiss()
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(StringRes.app_name)
                            builder.setMessage(json.getString("Success"))
                            // The confirmation cannot be cancelled, so the user has to press OK,
                            // which is handled with the activity and 2.
                            builder.setPositiveButton("OK", ProfileDialogListener(activity, 2))
                            builder.setCancelable(false)
                            builder.show()
                        }
                    } else if (json.has("Error")) {
                        // ekycData is cleared only when the reply has Error and no Success.
                        activity.ekycData = ""
                        if (json.getString("Error").length == 0) {
                            Log.e(tag, "onResponse: Error null")
                            MainActivity.showAlert(DrawableIds.nperror, activity, "EKYC Verification Failed")
                        } else {
                            Log.e(tag, "onResponse: " + json.getString("Error"))
                            MainActivity.showAlert(DrawableIds.nperror, activity, json.getString("Error"))
                        }
                    } else {
                        // Valid JSON with neither key gets a generic message.
                        Log.e(tag, "onResponse: Error and success null")
                        MainActivity.showAlert(DrawableIds.nperror, activity, "Something Went Wrong")
                    }
                } else {
                    Log.e(tag, "onResponse: Invalid response")
                    MainActivity.showAlert(DrawableIds.nperror, activity, "Error Occurred")
                }
            }
            // OTP request reply. STCODE 0 enables submit, any OTP in the reply is filled in, and
            // STMSG is shown as a toast.
            16 -> {
                val empty = ""
                val activity = target as DMRCMNBMTSend
                // An empty reply does nothing in this branch.
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        // Keeps only the text from the first { to the last }, so noise around the
                        // JSON is dropped. Without a { the substring throws, and the catch shows
                        // the generic error.
                        val json = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        val result = json.getJSONObject("MRRESP")
                        // Submit is only enabled here, never disabled, so a failed STCODE leaves
                        // its previous state.
                        if (result.getInt("STCODE") == 0) {
                            activity.submitButton.setEnabled(true)
                        }
                        // The OTP field is cleared when the reply has no OTP key.
                        activity.senderOtpField.setText(if (result.has("OTP")) result.getString("OTP") else empty)
                        Toast.makeText(activity, result.getString("STMSG"), Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BasePage.dismissProgress()
                        val page = activity.basePage
                        DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
            // Beneficiary lookup reply. It rebuilds beneficiaryList from one or many entries and
            // offers them in a dialog when there are any.
            17 -> {
                val activity = target as DMRCMNAddRecipient
                val tag = activity.className
                Log.d(tag, response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        // The same { to } trimming applies, and any parse failure ends in the
                        // generic error dialog.
                        val json = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(tag, "" + json)
                        val result = json.getJSONObject("MRRESP")
                        if (result.getInt("STCODE") == 0) {
                            // A new list replaces the old one on every success, so entries never
                            // pile up across replies.
                            activity.beneficiaryList = ArrayList<Any?>()
                            // An STMSG that is neither array nor object leaves the list empty, and
                            // no dialog is shown.
                            val stmsg = result.get("STMSG")
                            if (stmsg is JSONArray) {
                                val arr = result.getJSONArray("STMSG")
                                for (i in 0 until arr.length()) {
                                    val sub = arr.getJSONObject(i)
                                    val account = RecipientSummary()
                                    account.name = sub.getString("BN")
                                    account.bankName = sub.getString("BKN")
                                    account.ifsc = sub.getString("IFS")
                                    account.accountNo = sub.getString("ACN")
                                    account.verified = sub.getString("VER")
                                    account.ltd = sub.getString("LTD")
                                    activity.beneficiaryList.add(account)
                                }
                            } else if (stmsg is JSONObject) {
                                val sub = result.getJSONObject("STMSG")
                                val account = RecipientSummary()
                                account.name = sub.getString("BN")
                                account.bankName = sub.getString("BKN")
                                account.ifsc = sub.getString("IFS")
                                account.accountNo = sub.getString("ACN")
                                account.verified = sub.getString("VER")
                                account.ltd = sub.getString("LTD")
                                activity.beneficiaryList.add(account)
                            }
                            if (!activity.beneficiaryList.isEmpty()) {
                                DMRCMNAddRecipient.showOldBeneficiaryDialog(activity, activity.beneficiaryList)
                            }
                        } else {
                            // A non-zero STCODE shows STMSG as the error.
                            DMRCMNBasePage.showErrorDialog(activity, result.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
            // Add-recipient reply. On success it refills the shared recipient list, clears the
            // form, sets RESULT_OK and shows a success message.
            18 -> {
                val activity = (target as RecipientClickListener).recipient
                Log.d(activity.className, response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val json = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(activity.className, "" + json)
                        val result = json.getJSONObject("MRRESP")
                        if (result.getInt("STCODE") == 0) {
                            // The static list is cleared before parsing, so an exception partway
                            // leaves only the entries read before it.
                            DMRCMNBMTSend.beneficiaryList.clear()
                            val stmsg = result.get("STMSG")
                            if (stmsg is JSONArray) {
                                val arr = result.getJSONArray("STMSG")
                                for (i in 0 until arr.length()) {
                                    val sub = arr.getJSONObject(i)
                                    val detail = RecipientDetail()
                                    detail.recipientNo = sub.getString("RNO")
                                    detail.recipientId = sub.getString("RID")
                                    detail.recipientName = sub.getString("RNM")
                                    detail.mobile = sub.getString("RMNO")
                                    detail.bankName = sub.getString("RBNM")
                                    detail.ifsc = sub.getString("RIFSC")
                                    detail.accountNo = sub.getString("RACNO")
                                    // ASTATUS is read and discarded. A reply missing it still
                                    // throws, which aborts the parse and shows the generic error.
                                    sub.getInt("ASTATUS")
                                    DMRCMNBMTSend.beneficiaryList.add(detail)
                                }
                            } else if (stmsg is JSONObject) {
                                val sub = result.getJSONObject("STMSG")
                                val detail = RecipientDetail()
                                detail.recipientNo = sub.getString("RNO")
                                detail.recipientId = sub.getString("RID")
                                detail.recipientName = sub.getString("RNM")
                                detail.mobile = sub.getString("RMNO")
                                detail.bankName = sub.getString("RBNM")
                                detail.ifsc = sub.getString("RIFSC")
                                detail.accountNo = sub.getString("RACNO")
                                sub.getInt("ASTATUS")
                                DMRCMNBMTSend.beneficiaryList.add(detail)
                            }
                            // The form is cleared only after the list was refilled successfully.
                            activity.recipientNameField.setText("")
                            activity.recipientMobileField.setText("")
                            activity.accountNumberField.setText("")
                            activity.ifscField.setText("")
                            activity.benOtpField.setText("")
                            activity.bankAutoComplete.setText("")
                            activity.setResult(Activity.RESULT_OK)
                            // This dispatcher is passed on with 15 as the click handler for the
                            // message dialog.
                            DMRCMNBasePage.showMessageDialog(
                                activity,
                                "Beneficiary Added Successfully",
                                CommonIds.success,
                                ClickDispatcher(this, 15)
                            )
                        } else {
                            DMRCMNBasePage.showErrorDialog(activity, result.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DMRCMNBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
            // Pager action reply. STMSG is shown in a success or error dialog depending on STCODE.
            19 -> {
                val adapter = target as ReportPagerAdapter
                // Progress is dismissed before the empty check, so even an empty reply clears it.
                BasePage.dismissProgress()
                if (!response.isEmpty()) {
                    try {
                        // The reply is trimmed to the outermost braces before MRRESP is read, as
                        // in the other money-transfer branches.
                        val result = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP")
                        if (result.getInt("STCODE") == 0) {
                            NPPBasePage()
                            NPPBasePage.showSuccessDialog(adapter.activity, result.getString("STMSG"))
                        } else {
                            NPPBasePage()
                            NPPBasePage.showErrorDialog(adapter.activity, result.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        NPPBasePage()
                        val activity: AppCompatActivity = adapter.activity
                        NPPBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
            else -> {
                // NPPAddRecipient beneficiary lookup, used for kind 20 and any other kind not
                // listed. It follows the same steps as kind 17 but with RecipientDetails rows and
                // oldBeneficiaries.
                val activity = target as NPPAddRecipient
                val tag = activity.TAG
                Log.d(tag, response)
                if (!response.isEmpty()) {
                    try {
                        BasePage.dismissProgress()
                        val json = JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                        Log.d(tag, "" + json)
                        val result = json.getJSONObject("MRRESP")
                        if (result.getInt("STCODE") == 0) {
                            // A new list replaces oldBeneficiaries on every successful reply.
                            activity.oldBeneficiaries = ArrayList<Any?>()
                            val stmsg = result.get("STMSG")
                            if (stmsg is JSONArray) {
                                val arr = result.getJSONArray("STMSG")
                                for (i in 0 until arr.length()) {
                                    val sub = arr.getJSONObject(i)
                                    val account = RecipientDetails()
                                    account.name = sub.getString("BN")
                                    account.bankName = sub.getString("BKN")
                                    account.ifsc = sub.getString("IFS")
                                    account.accountNo = sub.getString("ACN")
                                    account.verified = sub.getString("VER")
                                    account.ltd = sub.getString("LTD")
                                    activity.oldBeneficiaries.add(account)
                                }
                            } else if (stmsg is JSONObject) {
                                val sub = result.getJSONObject("STMSG")
                                val account = RecipientDetails()
                                account.name = sub.getString("BN")
                                account.bankName = sub.getString("BKN")
                                account.ifsc = sub.getString("IFS")
                                account.accountNo = sub.getString("ACN")
                                account.verified = sub.getString("VER")
                                account.ltd = sub.getString("LTD")
                                activity.oldBeneficiaries.add(account)
                            }
                            // The dialog opens only when at least one previous beneficiary was
                            // parsed.
                            if (!activity.oldBeneficiaries.isEmpty()) {
                                NPPAddRecipient.showOldBeneficiaryDialog(activity, activity.oldBeneficiaries)
                            }
                        } else {
                            NPPBasePage.showErrorDialog(activity, result.getString("STMSG"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        NPPBasePage.showErrorDialog(activity, activity.resources.getString(StringResourceIds.common_error))
                    }
                }
            }
        }
    }
}
