package com.drarivia.watch.activity;

import com.drarivia.watch.R;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.util.ToastUtil;

/**
 * Handles the delete reply for one fence row and removes that row only when the server reports
 * success.
 */
class FenceRemoveResponseListener implements BaseHttpResponseListenerInterface {
    final FenceRemoveClickListener listener;
    private final int position;

    FenceRemoveResponseListener(FenceRemoveClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onFailure(Object error) {
        ToastUtil.show(listener.fencesAdapter.activity.activityContext, this.listener.fencesAdapter.activity.getString(R.string.fence_delete_fail));
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof CommonJson) {
            CommonJson commonJson = (CommonJson) response;
            if (commonJson.getError().equals("0")) {
                ToastUtil.show(listener.fencesAdapter.activity.activityContext, this.listener.fencesAdapter.activity.getString(R.string.fence_delete_ok));
                // Removal is by the position captured at click time, so this assumes the list has
                // not changed since the delete was requested.
                this.listener.fencesAdapter.activity.fences.remove(this.position);
                this.listener.fencesAdapter.notifyDataSetChanged();
                return;
            }
            ToastUtil.show(listener.fencesAdapter.activity.activityContext, this.listener.fencesAdapter.activity.getString(R.string.fence_delete_fail));
        }
    }
}
