/*
 * Handles the server's answer to deleting one fence from FencesListActivity's list. The fence is
 * looked up when the listener is built. On error "0", that same object is removed from the
 * activity's fences and the adapter is told to redraw. Any other error code, or a request failure,
 * only shows the delete-failed toast.
 */
package com.drarivia.watch.activity;

import com.drarivia.watch.R;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.FencesJsonModel;
import com.drarivia.watch.util.ToastUtil;

class FenceRemoveResponseListener implements BaseHttpResponseListenerInterface {
    final FenceRemoveClickListener listener;
    private final int position;
    private final FencesJsonModel fence;

    FenceRemoveResponseListener(FenceRemoveClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
        // position must be a valid index into fences when this is constructed, or get throws.
        this.fence = listener.fencesAdapter.activity.fences.get(position);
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
                // Removes the fence that was at the clicked position when the delete was sent, so
                // removals answered in between do not shift it.
                this.listener.fencesAdapter.activity.fences.remove(this.fence);
                // Without this call the list view would keep showing the removed row.
                this.listener.fencesAdapter.notifyDataSetChanged();
                return;
            }
            ToastUtil.show(listener.fencesAdapter.activity.activityContext, this.listener.fencesAdapter.activity.getString(R.string.fence_delete_fail));
        }
    }
}
