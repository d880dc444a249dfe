/*
 * Turns the history activity's track data into map points on the thread that created the handler.
 * Message 0 converts each track entry to a LatLng and hands the list to drawTrack, or shows a
 * toast when there are no records. Message 1 reports a location timeout. When trackData is null,
 * message 0 does nothing.
 */
package com.drarivia.watch.activity.google.map;

import android.os.Handler;
import android.os.Message;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.HistoryTrackJsonModel;
import com.drarivia.watch.util.ToastUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

final class TrackHandler extends Handler {
    final HistoryTrackGoogleActivity activity;

    TrackHandler(HistoryTrackGoogleActivity activ) {
        super();
        this.activity = activ;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        
        case 0:
            if (activity.trackData != null) {
                if (activity.trackData.getTrack() != null
                        && activity.trackData.getTrack().size() > 0) {
                    // 有效数据设置
                    int size = activity.trackData.getTrack().size();
                    HistoryTrackJsonModel model = null;
                    // Sized for one point per entry, since every entry adds exactly one point.
                    ArrayList<LatLng> trackList = new ArrayList<LatLng>(
                            size);

                    for (int i = 0; i < size; i++) {
                        model = activity.trackData.getTrack()
                                .get(i);
                        // G为F时经纬度以百万分之一度为单位
                        if (model.getG() != null
                                && model.getG().equals("F")) {

                            String laStr = "0";
                            String loStr = "0";
                            double dla = 0.0d;
                            double dlo = 0.0d;

                            laStr = model.getLa();
                            loStr = model.getLo();
                            // For example, a la of "22543096" becomes 22.543096 degrees; a missing
                            // or non-numeric value throws NumberFormatException and ends the whole
                            // message.
                            dla = Double.parseDouble(laStr) / 1000000; // 纬度
                            dlo = Double.parseDouble(loStr) / 1000000; // 经度

                            LatLng latLngNew = new LatLng(
                                    dla, dlo);

                            trackList.add(latLngNew);
                        }
                        else {
                            // Entries whose G value is missing or anything other than "F" are
                            // taken as decimal degrees already.
                            LatLng latLng = new LatLng(Double.parseDouble(model.getLa()),
                                            Double.parseDouble(model.getLo()));
                            trackList.add(latLng);
                        }
                    }
                    if (trackList.size() > 0) {
                        activity.drawTrack(trackList);
                    }
                } else {
                    ToastUtil.show(activity.activityContext, activity.getString(R.string.tip_no_locate_record));
                }
            }
            break;
        case 1:
            ToastUtil.show(activity.activityContext, activity.getString(R.string.tip_locate_timeout));
            break;
        }
        super.handleMessage(msg);
    }
}
