package com.pelvedex.www.util;

/**
 * Server HTML fragments made fit for a WebView.
 */
public class HtmlUtils {

    /** A whole page around {@code body} whose images and tables fit the screen width. */
    public static String loadHTML(String body) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}table{max-width:100%;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }
}
