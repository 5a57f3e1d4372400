package com.valroro.view.activity;

import com.alibaba.fastjson.JSONObject;
import com.valroro.TestApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helper: sets up a logged-in member's authentication and cards through the backend's own paths. */
final class BalanceTestData {

    private BalanceTestData() {
    }

    /** The logged-in member passes identity authentication (flag 0 -> 1). */
    static void authenticate() {
        TestApp.post("member/auth/updateMemberInfo", "type", "2", "name", "张三", "idCardNo", "110101199001011234",
                "idCardPic", "/app/id.png");
    }

    /** Binds a card to the logged-in member with an SMS code, as the bind screen does. */
    static JSONObject bindCard(String mobile, String cardNo, String bankId) {
        TestApp.post("sendsms", "mobile", mobile, "type", "2");
        return TestApp.post("bank/auth/bindBankCard", "accountBank", "北京分行", "cardNo", cardNo, "accountName", "张三",
                "bankId", bankId, "validCode", TestApp.server().lastSmsCode(mobile), "mobile", mobile);
    }

    /** A small real photo file, as the picker returns it. */
    static File photo(String name, int size) throws IOException {
        File f = File.createTempFile(name, ".png");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            for (int i = 0; i < size; i++) {
                out.write(i);
            }
        }
        return f;
    }
}
