/*
 * Checks Utils.getNetworkClass under Robolectric. It swaps the active network reported by the
 * shadowed ConnectivityManager between Wi-Fi, LTE mobile and none, and asserts the label after
 * each swap.
 */
package com.ellavik.myplex.eventlogger.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void networkClassFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The subtype argument is 0 for Wi-Fi because getNetworkClass returns before reading the
        // subtype of a non-mobile network.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", Utils.getNetworkClass(context));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("4G", Utils.getNetworkClass(context));

        // Having no active network at all takes the null branch and yields "unknown".
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("unknown", Utils.getNetworkClass(context));
    }
}
