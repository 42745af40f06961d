/*
 * Builds the JSON body for a cashier request that is marked not cacheable; the type code is
 * stored, but every value, 0 or any other, yields the same "cashier"/"main" body.
 */
package com.caldevia.translate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台请求。
 */
public final class CashierRequest extends BaseJsonRequest {

    public final int type;

    public CashierRequest(final int type){
        this.type = type;
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final JSONObject buildJsonBody() throws JSONException {
        switch (this.type) {
            case 0:
                return buildBody("cashier", "main");
            default:
                return buildBody("cashier", "main");
        }
    }

}
