// Stands in for okio's Base64 tables under their R8 name (okio): a_4 is the standard alphabet.
package okio;

public final class a {
    public static final byte[] a_4 = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
}
