/*
 * Stand-in for the Cashfree payment SDK's web checkout request (com.cashfree.pg.core.api.webcheckout,
 * not served by the registry): a session and its theme.
 */
package com.cashfree.pg.core.api.webcheckout;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.exception.CFException;

public final class CFWebCheckoutPayment {

    private final CFSession session;
    private final CFWebCheckoutTheme theme;

    private CFWebCheckoutPayment(CFSession session, CFWebCheckoutTheme theme) {
        this.session = session;
        this.theme = theme;
    }

    public CFSession getCfSession() {
        return session;
    }

    public CFWebCheckoutTheme getTheme() {
        return theme;
    }

    public static final class CFWebCheckoutPaymentBuilder {
        private CFSession session;
        private CFWebCheckoutTheme theme;

        public CFWebCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFWebCheckoutPaymentBuilder setCFWebCheckoutUITheme(CFWebCheckoutTheme theme) {
            this.theme = theme;
            return this;
        }

        public CFWebCheckoutPayment build() throws CFException {
            if (session == null) {
                throw new CFException("session missing");
            }
            return new CFWebCheckoutPayment(session, theme != null ? theme : new CFWebCheckoutTheme.CFWebCheckoutThemeBuilder().build());
        }
    }
}
