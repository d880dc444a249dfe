/*
 * Rebuilds LoginAccountInfo instances from parcels for Android. Each createFromParcel call
 * therefore overwrites the shared static account fields.
 */
package com.zenbeza.account.share;

import android.os.Parcel;
import android.os.Parcelable;

final class LoginAccountInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        
        return new LoginAccountInfo(source);
    }

    @Override
    public final Object[] newArray(int size) {
        
        return new LoginAccountInfo[size];
    }

}
