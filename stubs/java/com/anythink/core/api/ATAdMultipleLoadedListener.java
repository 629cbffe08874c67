// Stand-in for the ad SDK's multiple-loaded listener: the app only ever clears it, so it declares nothing (stubs/, not the real SDK)
package com.anythink.core.api;

public interface ATAdMultipleLoadedListener {
}
