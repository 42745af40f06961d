// Stand-in for the Pangle mediation ad-slot values handed to an ad adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public interface MediationAdSlotValueSet {
}
