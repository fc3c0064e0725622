/*
 * Supplies a session id, keeping it in a volatile memory cache and in the security box under
 * "mps_sid". It fetches a new one over HTTP when neither holds a value or when a refresh is forced
 * outside the one-minute window. The fetch posts a JSON payload of type, appKey, deviceId and
 * platform code, encrypted by RsaHelper together with a seed key encrypted under the config's
 * public key, both Base64-encoded. It then decrypts the reply's "sid" field. getSid(boolean) is
 * synchronized, so concurrent callers run one at a time and a later caller sees the id an earlier
 * one stored.
 */
package com.alibaba.sdk.android.mbase.msid;

import android.util.Log;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.ams.common.securitybox.SecurityBoxServiceFactory;
import com.alibaba.sdk.android.ams.common.util.Base64Util;
import com.alibaba.sdk.android.ams.common.util.HttpConnectionUtil;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.alibaba.sdk.android.mbase.global.SessionGlobalHolder;
import com.alibaba.sdk.android.mbase.mconfig.MobileConfig;
import com.alibaba.sdk.android.mbase.mconfig.MobileConfigManager;
import com.alibaba.sdk.android.mbase.mconfig.MobileConfigType;
import com.alibaba.sdk.android.mbase.msid.rsa.RsaHelper;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONObject;

public class SidManager
{
  /**
   * Null until the id is loaded or fetched; it is reset to null after a failed fetch.
   */
  private static volatile String cachedSid = null;
  private static final AmsLogger logger = AmsLogger.getLogger("SidManager");
  /**
   * Time of the last successful fetch. It starts at 0, so before any success in this process the
   * one-minute window is closed and a forced refresh goes to the network.
   */
  private static volatile long startFetchTime = 0L;

  private static MobileConfig getMobileConfig()
  {
    return MobileConfigManager.MOBILE_CONFIG_MANAGER.loadConfig(MobileConfigType.all);
  }

  private static String fetchSid(String appKey, String deviceId)
  {
    HttpURLConnection connection = null;
    try
    {
      HashMap data = new HashMap();
      data.put("type", "sid");
      data.put("appKey", appKey);
      data.put("deviceId", deviceId);
      data.put("platformId", String.valueOf(AmsGlobalHolder.getPlatform().getPlatformCode()));
      HashMap params = new HashMap();
      params.put("seedKey", Base64Util.encode(RsaHelper.genSeedKeyStoreAndReturnEncrypted(getMobileConfig().getPublicKeyObj())));
      params.put("data", Base64Util.encode(RsaHelper.encryptPayload(new JSONObject(data).toString().getBytes("UTF-8"))));
      // Level 4 is Log.INFO; the request details are built only when that level is enabled.
      if (Log.isLoggable("SidManager", 4))
      {
        StringBuilder message = new StringBuilder().append("fetch sid by parameters:").append(params).append(", data:").append(data).append(", url:").append(SessionGlobalHolder.getSidFetchUrl());
        Log.i("SidManager", message.toString());
      }
      connection = HttpConnectionUtil.openConnection(SessionGlobalHolder.getSidFetchUrl(), params, "POST");
      String response = HttpConnectionUtil.readContent(connection);
      if (response != null)
      {
        JSONObject json = new JSONObject(response);
        byte[] sidBytes = RsaHelper.decryptPayload(Base64Util.decode(json.getString("sid")));
        // ISO-8859-1 maps each byte to exactly one char, so the decrypted bytes become a string
        // without loss.
        String sid = new String(sidBytes, "ISO-8859-1");
        logger.d("fetch sid result received");
        // A blank or whitespace-only id counts as a failure, is logged, and falls through to
        // return null.
        if (!sid.trim().equals(""))
        {
          // The timestamp and the stored key are updated only on success.
          startFetchTime = System.currentTimeMillis();
          SecurityBoxServiceFactory.getSecurityBoxService().writeKey("mps_sid", sid);
          return sid;
        }
        logger.e("fail to fetch sid:" + sid);
      }
      else
      {
        logger.e("fetch sid, but http response is null, response's code:" + connection.getResponseCode());
      }
    }
    catch (Exception e)
    {
      logger.e("fail to get sid by deviceId: " + deviceId, e);
    }
    finally
    {
      if (connection != null)
        connection.disconnect();
    }
    // Any failure, whether an exception, a null response or a blank id, ends here with null.
    return null;
  }

  public static String freshSid()
  {
    return getSid(true);
  }

  public static String getSid()
  {
    return getSid(false);
  }

  /**
   * Worked cases: forceRefresh true with the last fetch 30 s ago reuses the cached or stored id;
   * 90 s ago it fetches again. Without forceRefresh it fetches only when both the memory cache and
   * the stored key are empty.
   */
  public static synchronized String getSid(boolean forceRefresh)
  {
    Log.d("SidManager", "get new sid");
    String deviceId = getMobileConfig().deviceId;
    String appKey = SecurityBoxServiceFactory.getSecurityBoxService().getAppKey();
    boolean recentlyFetched = System.currentTimeMillis() - startFetchTime < 60000L;
    // A forced refresh still reuses the stored sid when it was fetched less than a minute ago
    if ((!forceRefresh) || ((forceRefresh) && (recentlyFetched)))
    {
      if (!StringUtil.isEmpty(cachedSid))
      {
        Log.d("SidManager", "Load sid from memory");
        return cachedSid;
      }
      String storedSid = SecurityBoxServiceFactory.getSecurityBoxService().readKey("mps_sid");
      if (!StringUtil.isEmpty(storedSid))
      {
        cachedSid = storedSid;
        Log.d("SidManager", "load sid from local");
        return cachedSid;
      }
    }
    String sid = fetchSid(appKey, deviceId);
    // A null result is also cached, which clears memory. The next call then falls back to the
    // stored "mps_sid", which a failed fetch leaves in place.
    cachedSid = sid;
    return sid;
  }
}
