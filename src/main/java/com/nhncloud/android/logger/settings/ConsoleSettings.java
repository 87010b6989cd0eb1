/*
 * Refreshes the inherited setting fields from a settings response fetched through
 * LogCollector.request, keyed by API version and app key. Each field falls back to its own current
 * value when the response lacks that key, so a partial response changes only the keys it carries.
 */
package com.nhncloud.android.logger.settings;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.nhncloud.android.ServiceZone;
import com.nhncloud.android.logger.ApiVersion;
import com.nhncloud.android.logger.LogCollector;
import com.nhncloud.android.logger.LogLevel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 로그 수집 서버에 설정된 프로젝트의 설정을 사용합니다. 기본 설정 값에서 시작하며,
 * {@link #update} 는 서버의 응답에 있는 값을 가져옵니다. 실패하면 기존 값을 유지합니다.
 */
public class ConsoleSettings extends BaseSettings {

    private static final String TAG = "ConsoleSettings";

    /**
     * 기본 설정 값으로 생성합니다.
     */
    public ConsoleSettings() {
        super("ConsoleSettings");
    }

    @Override
    public void update(@NonNull final Context context, @NonNull final ApiVersion apiVersion,
                       @NonNull final ServiceZone serviceZone, @NonNull final String appKey) {
        try {
            // The path is built from the enum constant's name and the app key; for a constant
            // named X and app key abc it is /X/appkeys/abc/settings.
            final JSONObject json = LogCollector.request(serviceZone,
                    "/" + apiVersion.name() + "/appkeys/" + appKey + "/settings", null);
            // The only value that can fail to convert is read first, so a failure changes nothing.
            this.filterLogLevel = LogLevel.valueOf(json.optString("filterLogLevel", this.filterLogLevel.name()));
            // Each opt call passes the current field as its default, so a missing key, or a value
            // the call cannot read as that type, keeps the value already in use.
            this.enabledNormalLog = json.optBoolean("enabledNormalLog", this.enabledNormalLog);
            this.enabledSessionLog = json.optBoolean("enabledSessionLog", this.enabledSessionLog);
            this.enabledCrashLog = json.optBoolean("enabledCrashLog", this.enabledCrashLog);
            this.enabledLogLevelFilter = json.optBoolean("enabledLogLevelFilter", this.enabledLogLevelFilter);
            this.enabledLogTypeFilter = json.optBoolean("enabledLogTypeFilter", this.enabledLogTypeFilter);
            this.enabledDuplicateLogFilter = json.optBoolean("enabledDuplicateLogFilter", this.enabledDuplicateLogFilter);
            this.enabledNetworkInsights = json.optBoolean("enabledNetworkInsights", this.enabledNetworkInsights);
            // A missing array keeps the current list, but an empty array replaces it with an empty
            // list.
            this.filterLogTypes = toList(json.optJSONArray("filterLogTypes"), this.filterLogTypes);
            this.duplicateLogExpireTime = json.optLong("duplicateLogExpireTime", this.duplicateLogExpireTime);
            this.networkInsightsUrls = toList(json.optJSONArray("networkInsightsUrls"), this.networkInsightsUrls);
            this.apiVersion = json.optString("apiVersion", this.apiVersion);
        } catch (Exception e) {
            // Every Exception, including one from the request, is caught here, so none escapes
            // update; only a warning is logged.
            Log.w(TAG, "Settings update failed; the current settings are kept.", e);
        }
    }

    /**
     * Copies each element through optString into a new list; when array is null it returns current
     * unchanged.
     */
    private static List<String> toList(final JSONArray array, final List<String> current) {
        if (array == null) {
            return current;
        }
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
