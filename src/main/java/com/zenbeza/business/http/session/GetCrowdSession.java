/*
 * Loads a crowd's data from the GetCrow host page by page and posts one merged result. onSuccess
 * parses each reply, stamps it with its page and ids, and either starts or extends the result kept
 * in mTmpGetCrowdGson. While pages remain, the page field is advanced and the attached PollTask is
 * asked to run again. The page field is shared by request building and reply handling and holds
 * the page to fetch next.
 */
package com.zenbeza.business.http.session;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.GetCrowdGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;
import com.zenbeza.network.strategy.http.PollTask;
import com.zenbeza.tracer.Tracer;
import com.zenbeza.util.CommonUtil;

public class GetCrowdSession extends BaseAdapterSession
{
    private String user_id;
    private String crowd_id;
    private String page;
    private static final String ACT_TYPE = "type";
    private static final String USER_ID = "user_id";
    private static final String CROWD_ID = "crowd_id";
    private static final String PAGE = "pageid";
    private static final String TYPE_CROWD = "crowd";

    public GetCrowdSession(String uid, String cid, String page)
    {
        super(GetCrowdGson.class);
        this.user_id = uid;
        this.crowd_id = cid;
        this.page = page;
    }

    @Override
    public RequestParams getRequestParams()
    {
        // Until a page has been merged, page is cleared, so a run starts without its own pageid
        // and onSuccess parses it with the fallback value 1.
        if (mTmpGetCrowdGson == null)
        {
            page = null;
        }
        RequestParams params = new RequestParams();
        params.put(ACT_TYPE, TYPE_CROWD);
        putParamIfNotEmpty(params, CROWD_ID, crowd_id);
        putParamIfNotEmpty(params, USER_ID, user_id);
        putParamIfNotEmpty(params, PAGE, page);
        return params;
    }

    @Override
    public String getUrl()
    {
        return HostProperties.getHost("GetCrow");
    }

    /**
     * Result accumulated across pages. It is not cleared after posting, but a reply at page 1 or
     * below replaces it, which starts the next run afresh.
     */
    GetCrowdGson mTmpGetCrowdGson = null;
    public PollTask task = null;

    @Override
    public void onSuccess(String result)
    {
        try
        {
            Gson gson = new Gson();
            // A null result, such as an empty body, is logged, posted as error -1000 and stops the
            // poll.
            GetCrowdGson respResult = (GetCrowdGson) gson.fromJson(result, mRespClazz);

            if (respResult == null)
            {
                GetCrowdGson resultDesc = new GetCrowdGson();
                resultDesc.setError("-1000");
                postEvent(resultDesc);
                Tracer.error("GetMoodSession", "on success but parse json failed " + result);
                if (task != null)
                {
                    task.stop();
                }
            } else
            {
                // Worked run with total 3: a null page gives 1 and replaces the accumulator, pages
                // 2 and 3 append their crowd lists, and after page 3 nextPage goes back to 1 and
                // the merged result is posted.
                int curPage = CommonUtil.parseInteger(page, 1);
                int pageCount = CommonUtil.parseInteger(respResult.total, 1);
                boolean needToLoadNextPage = false;

                respResult.page = curPage;// 此处的才是真正的当前页数，全局变量page会变化
                respResult.user_id = user_id;
                respResult.crowd_id = crowd_id;

                if (mTmpGetCrowdGson == null || 1 >= respResult.page)
                {
                    mTmpGetCrowdGson = respResult;
                } else
                {
                    mTmpGetCrowdGson.getCrowd().addAll(respResult.getCrowd());
                }

                // after the last page the page counter goes back to 1
                int nextPage = 1;
                if (curPage < pageCount)
                {
                    needToLoadNextPage = true;
                    nextPage = curPage + 1;
                }

                page = String.valueOf(nextPage);

                // Without an attached task no further page is fetched, so the posted result holds
                // only the pages merged so far.
                if (needToLoadNextPage && task != null)
                {
                    task.runImmediately();
                } else
                {
                    postEvent(mTmpGetCrowdGson);
                }

            }

        } catch (Exception ex)
        {
            this.postNetErrorResult(this.mRespClazz);
            // Calling getRequestParams here repeats its first step, so page is cleared again if
            // nothing has been merged yet.
            Tracer.logException(ex, "BaseAdapterSession:" + getUrl() + "|" + getRequestParams().toString() + "|" + result);
        }
    }

}
