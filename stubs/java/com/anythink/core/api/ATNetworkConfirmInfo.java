// Stand-in for the ad SDK's ATNetworkConfirmInfo: only a type in download-confirm callbacks, which this stand-in never makes (stubs/, not the real SDK)
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
