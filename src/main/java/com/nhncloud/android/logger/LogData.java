package com.nhncloud.android.logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 로그 하나의 필드를 담는 클래스입니다. 필터는 이 클래스를 통해 로그를 읽습니다.
 */
public class LogData {

    private final Map<String, Object> data = new HashMap<>();

    /**
     * 전달된 키에 해당하는 값으로 설정합니다.
     *
     * @param key   필드의 키
     * @param value 필드의 값
     */
    public void setData(final String key, final Object value) {
        this.data.put(key, value);
    }

    /**
     * 전달된 키에 해당하는 값을 반환합니다.
     *
     * @param key 필드의 키
     * @return 필드의 값
     */
    public Object getData(final String key) {
        return this.data.get(key);
    }

    /**
     * 모든 필드 값을 반환합니다.
     *
     * @return 모든 필드 값
     */
    public Map<String, Object> getAllData() {
        // Returns the live map, so changes through it change this log; the LogEntry copy
        // constructor fills a log this way.
        return this.data;
    }
}
