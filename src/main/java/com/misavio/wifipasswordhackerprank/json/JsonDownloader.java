package com.misavio.wifipasswordhackerprank.json;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Downloads the promo list.
 */
public class JsonDownloader {

    /**
     * An HTTP GET of the URL. Returns the body as text; throws when the request fails.
     */
    public static String download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
