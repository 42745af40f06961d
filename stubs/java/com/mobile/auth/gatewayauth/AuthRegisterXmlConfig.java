// Stand-in for the one-key login SDK's extra layout on the login page: holds the layout id and its delegate.
package com.mobile.auth.gatewayauth;

public final class AuthRegisterXmlConfig {
    public final int layoutId;
    public final AuthViewDelegate delegate;

    AuthRegisterXmlConfig(Builder builder) {
        this.layoutId = builder.layoutId;
        this.delegate = builder.delegate;
    }

    public static final class Builder {
        private int layoutId;
        private AuthViewDelegate delegate;

        public Builder setLayout(int layoutId, AuthViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(this);
        }
    }
}
