/*
 * Declares the HTTP call that fetches settings with a GET to /service/settings/v3/. Six
 * identifying values travel as query parameters, with the device id and both version codes as
 * numbers. Calling fetchSettings only builds a Call, which must then be run to obtain a
 * SettingsResponse.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

import jaldalix.common.plugin.SettingsResponse;

public interface UpdateSettingsApi {
    @GET("/service/settings/v3/")
    Call<SettingsResponse> fetchSettings(@AddCommonParam boolean needBaseParam,
                                    @Query("caller_name") String callerName,
                                    @Query("device_id") long deviceId,
                                    @Query("aid") String aid,
                                    @Query("host_aid") String hostAid,
                                    @Query("host_version_code") long hostVersionCode,
                                    @Query("plugin_version_code") long pluginVersionCode);
}
