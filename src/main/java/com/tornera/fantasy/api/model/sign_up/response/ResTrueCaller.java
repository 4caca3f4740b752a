/*
 * Holds the reply of the trueCallerApi call as Gson parses it: a message, plus a data object
 * saying whether the account exists. That data object also holds, in oProfile, the profile's name,
 * mobile number, token and email. Callers reach the strings through getData().getOProfile() and
 * must check each level for null, since absent keys leave fields unset.
 */
package com.tornera.fantasy.api.model.sign_up.response;

import com.google.gson.annotations.SerializedName;

public final class ResTrueCaller {


    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class Data {

        /**
         * Boxed, so a missing isExist key yields null, and unboxing the result of isExist()
         * straight into a boolean then throws NullPointerException.
         */
        @SerializedName("isExist")
        private Boolean isExist;

        @SerializedName("oProfile")
        private OProfile oProfile;

        /**
         * Accessor names keep the capital O and S prefixes of the JSON keys rather than using
         * plain bean-style names.
         */
        public OProfile getOProfile() {
            return oProfile;
        }

        public Boolean isExist() {
            return isExist;
        }

        public void setExist(Boolean exist) {
            isExist = exist;
        }

        public void setOProfile(OProfile oProfile) {
            this.oProfile = oProfile;
        }

        public class OProfile {

            @SerializedName("sName")
            private String sName;

            @SerializedName("sMobNum")
            private String sMobNum;

            @SerializedName("sToken")
            private String sToken;

            @SerializedName("sEmail")
            private String sEmail;


            public String getSEmail() {
                return sEmail;
            }

            public String getSMobNum() {
                return sMobNum;
            }

            public String getSName() {
                return sName;
            }

            public String getSToken() {
                return sToken;
            }

            public void setSEmail(String email) {
                sEmail = email;
            }

            public void setSMobNum(String mobNum) {
                sMobNum = mobNum;
            }

            public void setSName(String name) {
                sName = name;
            }

            public void setSToken(String token) {
                sToken = token;
            }
        }
    }
}
