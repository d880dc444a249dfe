/*
 * Turns the history track stored in HistoryTrackBaiduActivity.trackResult into map points. Message
 * 0 means the data is ready: each record is parsed, scaled if needed, converted from GPS and
 * collected in order, then drawn with drawTrack. An empty track falls back to moveToDevice with a
 * no-data toast, and a null trackResult does nothing. Message 1 reports a failed request and also
 * falls back to moveToDevice.
 */
package com.drarivia.watch.activity.baidu.map;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.drarivia.watch.R;
import com.drarivia.watch.http.json.HistoryTrackJsonModel;
import com.drarivia.watch.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

final class TrackHandler extends Handler {

    final HistoryTrackBaiduActivity activity;

    TrackHandler(HistoryTrackBaiduActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.trackResult != null) {
                    if (activity.trackResult.getTrack() != null
                            && activity.trackResult.getTrack().size() > 0) {
                        int size = activity.trackResult.getTrack().size();
                        List<LatLng> points = new ArrayList<>(size);
                        LatLng endPoint;
                        HistoryTrackJsonModel track;
                        for (int i = 0; i < size; i++) {
                            track = activity.trackResult
                                    .getTrack().get(i);
                            // Records whose G field is "F" hold integer millionths of a degree, so
                            // "22543096" becomes 22.543096; any other value, null included, is
                            // parsed as plain degrees.
                            if (track.getG() != null
                                    && track.getG().equals("F")) {
                                // 此类型的经纬度放大了 1000000 倍
                                endPoint = new LatLng(Double.parseDouble(track
                                        .getLa()) / 1000000, Double
                                        .parseDouble(track.getLo()) / 1000000);
                            } else {
                                endPoint = new LatLng(Double.parseDouble(track
                                        .getLa()), Double.parseDouble(track
                                        .getLo()));
                            }
                            // Every point goes through the same GPS conversion and is appended in
                            // record order, so the drawn line follows the order of the track
                            // records.
                            points.add(GpsCoordinateHelper.convertFromGps(endPoint));
                        }
                        if (points.size() > 0) {
                            activity.drawTrack(points);
                        } else {
                            activity.moveToDevice();
                        }
                    } else {
                        activity.moveToDevice();
                        ToastUtil.show(activity.activityContext,
                                activity.getString(R.string.track_no_data));
                    }
                }
                break;
            case 1:
                ToastUtil.show(activity.activityContext,
                        activity.getString(R.string.track_error));
                activity.moveToDevice();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
