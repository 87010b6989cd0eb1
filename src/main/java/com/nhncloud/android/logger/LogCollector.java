package com.nhncloud.android.logger;

import com.nhncloud.android.ServiceZone;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * 로그 수집 서버와 JSON 으로 통신합니다.
 * 존 Z 의 서버 주소는 시스템 속성 {@code nhncloud.logger.<z>.url} 에서 읽습니다.
 */
public final class LogCollector {

    private static final int TIMEOUT_MILLIS = 5000;

    private LogCollector() {
    }

    /**
     * 서버에 요청을 보내고 JSON 응답을 반환합니다. 본문이 있으면 POST, 없으면 GET 으로 요청합니다.
     *
     * @param zone 서비스 존
     * @param path 요청 경로
     * @param body 요청 본문 또는 null
     * @return 응답 JSON
     * @throws IOException 서버에 연결할 수 없을 때
     * @throws JSONException 응답이 JSON 이 아닐 때
     * @throws IllegalStateException 존의 주소가 설정되지 않았을 때
     */
    public static JSONObject request(final ServiceZone zone, final String path, final String body)
            throws IOException, JSONException {
        // For ServiceZone.REAL this reads "nhncloud.logger.real.url". The path is appended as is,
        // so the URL becomes the address followed by "/v2/log".
        final String property = "nhncloud.logger." + zone.name().toLowerCase(Locale.US) + ".url";
        final String address = System.getProperty(property);
        if (address == null) {
            throw new IllegalStateException("Log collector address is not set: " + property);
        }

        final HttpURLConnection connection = open(address + path);
        try {
            // Without a body the request stays GET, the connection's default.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws IOException here for an HTTP error status, so such a
            // response counts as unreachable and the logger keeps the log.
            try (InputStream in = connection.getInputStream()) {
                final ByteArrayOutputStream answer = new ByteArrayOutputStream();
                final byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
                return new JSONObject(new String(answer.toByteArray(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * 연결 시간 제한을 둔 HTTP 연결을 엽니다.
     */
    static HttpURLConnection open(final String url) throws IOException {
        // This does not connect yet; both the connect wait and the read wait are capped at 5000
        // ms.
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection;
    }
}
