/*
 * Package-private Handler subtype with no added behaviour. PollManager holds it, and PollTask
 * posts its runs to it.
 */
package com.zenbeza.network.strategy.http;

import android.os.Handler;

final class PollHandler extends Handler{
}
