package com.norvalia;

import android.content.res.Resources;
import android.util.Log;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Text, request and error-log helpers of the app.
 */
public final class RequestTextHelpers {

    private RequestTextHelpers() {
    }

    /** The builder's text followed by the string resource. */
    public static String appendString(Resources resources, int stringId, StringBuilder builder) {
        builder.append(resources.getString(stringId));
        return builder.toString();
    }

    /** Logs the error code after the builder's text, and starts the next line with next. */
    public static StringBuilder logErrorCodeAndStart(ANError error, StringBuilder builder, String tag, String next) {
        builder.append(error.getErrorCode());
        Log.d(tag, builder.toString());
        return new StringBuilder(next);
    }

    /** Logs the error body after the builder's text, and starts the next line with next. */
    public static StringBuilder logErrorBodyAndStart(ANError error, StringBuilder builder, String tag, String next) {
        builder.append(error.getErrorBody());
        Log.d(tag, builder.toString());
        return new StringBuilder(next);
    }

    /** Logs the error detail after the builder's text. */
    public static void logErrorDetail(ANError error, StringBuilder builder, String tag) {
        builder.append(error.getErrorDetail());
        Log.d(tag, builder.toString());
    }

    /** Logs code, body and detail of the error on one line. */
    public static void logError(ANError error, StringBuilder builder, String separator, String separator2, String tag) {
        builder.append(error.getErrorCode());
        builder.append(separator);
        builder.append(error.getErrorBody());
        builder.append(separator2);
        builder.append(error.getErrorDetail());
        Log.d(tag, builder.toString());
    }

    /** Ends the request XML and wraps it in the SOAP envelope of the method. */
    public static String endSoapEnvelope(StringBuilder builder, String value, String text, String methodName) {
        builder.append(value);
        builder.append(text);
        return BasePage.buildSoapEnvelope(builder.toString(), methodName);
    }

    /** A POST to base + path with the content type. */
    public static ANRequest.PostRequestBuilder post(String baseUrl, String path, String contentType) {
        return AndroidNetworking.post(baseUrl + path).setContentType(contentType);
    }

    /** Puts the envelope in the request body and tags the request. */
    public static ANRequest.PostRequestBuilder withBodyAndTag(String envelope, ANRequest.PostRequestBuilder builder, String tag) {
        return builder.addByteBody(envelope.getBytes()).setTag(tag);
    }

    public static void appendBoth(StringBuilder builder, String value, String text) {
        builder.append(value);
        builder.append(text);
    }

    /** Shows the builder's text followed by the value. */
    public static void appendAndShow(StringBuilder builder, String value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }

    public static void appendBothAndShow(StringBuilder builder, String value, String text, TextView view) {
        builder.append(value);
        builder.append(text);
        view.setText(builder.toString());
    }

    /** Ends a date (the year and a separator) and shows it. */
    public static void endDateAndShow(StringBuilder builder, int year, String text, TextView view, StringBuilder shown) {
        builder.append(year);
        builder.append(text);
        view.setText(shown.toString());
    }

    /** Shows the text and starts a new builder with prefix. */
    public static StringBuilder showAndStart(TextView view, String text, String prefix) {
        view.setText(text);
        return new StringBuilder(prefix);
    }

    /** True when the field holds no text (blanks only count as none). */
    public static boolean isBlank(TextView field) {
        return field.getText().toString().trim().isEmpty();
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** Appends the folder's absolute path and the separator. */
    public static void appendPath(File dir, StringBuilder builder, String separator) {
        builder.append(dir.getAbsoluteFile());
        builder.append(separator);
    }

    /** Annotation map of a field descriptor. */
    public static HashMap annotationMap(Class annotationType, Annotation annotation) {
        HashMap properties = new HashMap();
        properties.put(annotationType, annotation);
        return properties;
    }

    public static Map readOnlyCopy(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
