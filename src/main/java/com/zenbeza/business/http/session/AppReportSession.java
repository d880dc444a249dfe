/*
 * Packs an app log report into one Base64 field. The constructor joins the non-blank values as
 * key=value pairs, always including type=app_log, and encodes the text once. getRequestParams then
 * sends only that encoded string as c to the ReportHost address.
 */
package com.zenbeza.business.http.session;

import android.util.Base64;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.AppReportGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;
import com.zenbeza.tracer.Tracer;

public class AppReportSession extends BaseAdapterSession
{
    private static final String tag_user_id = "user_id";
    private static final String tag_qq = "qq";
    private static final String tag_type = "type";
    private static final String tag_email = "email";
    private static final String tag_osver = "osver";
    private static final String tag_ver = "ver";
    private static final String tag_content = "content";

    private static final String TYPE_APP = "app_log";

    private static final String reqContent = "c";

    public AppReportSession(String user_id, String qq, String email, String osver, String ver, String content)
    {
        super(AppReportGson.class);
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(populateIfNotEmpty(tag_user_id, user_id, "&"));
        strBuilder.append(populateIfNotEmpty(tag_qq, qq, "&"));
        strBuilder.append(populateIfNotEmpty(tag_type, TYPE_APP, "&"));
        strBuilder.append(populateIfNotEmpty(tag_email, email, "&"));
        strBuilder.append(populateIfNotEmpty(tag_osver, osver, "&"));
        strBuilder.append(populateIfNotEmpty(tag_ver, ver, "&"));
        // content comes last with an empty separator, so a full report has no trailing &. When
        // content is blank, the separator of the last included pair stays: user_id 7 and ver 1.0
        // alone give user_id=7&type=app_log&ver=1.0&.
        strBuilder.append(populateIfNotEmpty(tag_content, content, ""));

        Tracer.debug("AppReportSession", strBuilder.toString());

        // getBytes uses the platform default charset; NO_PADDING drops trailing = signs and
        // NO_WRAP keeps the result on one line.
        base64Content = Base64.encodeToString(strBuilder.toString().getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * A value is appended as given, without URL escaping, so an & or = inside it becomes part of
     * the encoded text.
     */
    private String populateIfNotEmpty(String key, String value, String spliter)
    {
        if (value != null && value.trim().length() > 0)
        {
            return key + "=" + value + spliter;
        } else
        {
            return "";
        }
    }

    /**
     * Its empty initialiser runs before the constructor body, so the value assigned in the
     * constructor is the one getRequestParams sends.
     */
    private String base64Content = "";

    @Override
    public RequestParams getRequestParams()
    {
        RequestParams params = new RequestParams();
        params.put(reqContent, base64Content);
        return params;
    }

    @Override
    public String getUrl()
    {
        return HostProperties.getHost("ReportHost");
    }

}
