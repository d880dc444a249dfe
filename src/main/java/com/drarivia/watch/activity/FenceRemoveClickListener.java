/*
 * Handles the remove button on a fence row by posting a remove-fence request with the stored
 * userId preference and the fence's eqId and fenceId, with CommonJson as the reply type. The row
 * position read from the button tag goes to FenceRemoveResponseListener along with this listener.
 */
package com.drarivia.watch.activity;

import android.util.Log;
import android.view.View;

import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.FencesJsonModel;
import com.drarivia.watch.prefs.AccountPrefs;

final class FenceRemoveClickListener implements View.OnClickListener {
    final FencesAdapter fencesAdapter;

    private final FencesJsonModel model;

    FenceRemoveClickListener(FencesAdapter adapter, FencesJsonModel model) {
        this.fencesAdapter = adapter;
        this.model = model;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        // The tag holds the row position that FencesAdapter.getView sets on every bind.
        int index = Integer.parseInt(view.getTag().toString());
        Log.d("debug", "index=" + index);
        this.fencesAdapter.activity.fenceHttp.httpPostRemoveFence(this.fencesAdapter.activity.activityContext,
                new FenceRemoveResponseListener(this, index), AccountPrefs.getPref(this.fencesAdapter.activity.activityContext, "userId"), this.model.getEqId(), this.model
                        .getFenceId(), CommonJson.class);
    }
}
