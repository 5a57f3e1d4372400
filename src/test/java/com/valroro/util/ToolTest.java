package com.valroro.util;

import android.content.Context;

import com.valroro.model.entity.UserAddress;
import com.valroro.model.entity.UserTokenInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The checks the forms rest on, and the login and city that every screen reads back. */
@RunWith(RobolectricTestRunner.class)
public class ToolTest {

    @Test
    public void phoneNumbers() {
        assertTrue(Tool.isPhoneNum("13812345678"));
        assertFalse(Tool.isPhoneNum("12812345678"));
        assertFalse(Tool.isPhoneNum("1381234567"));
        assertFalse(Tool.isPhoneNum("138123456789"));
        assertFalse(Tool.isPhoneNum(null));
        assertEquals("138****5678", Tool.FormatPhone("13812345678", "****", 3, 7));
    }

    @Test
    public void idCardNumbers() {
        assertEquals(0, Tool.validator("11010519491231002X"));
        assertEquals(0, Tool.validator("11010519491231002x"));
        assertNotEquals(0, Tool.validator("110105194912310021"));   // wrong check digit
        assertNotEquals(0, Tool.validator("110105194902300020"));   // 30 February, check digit right
        assertNotEquals(0, Tool.validator("11010519491231002"));    // 17 characters
        assertNotEquals(0, Tool.validator(""));
    }

    @Test
    public void bankCardNumbers() {
        assertTrue(Tool.matchLuhn("6222021234567890128"));
        assertFalse(Tool.matchLuhn("6222021234567890127"));
        assertFalse(Tool.matchLuhn("62220212345678901a8"));
        assertFalse(Tool.matchLuhn(""));
    }

    @Test
    public void userAndAddressAreKeptAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(Tool.getUser(context));
        assertNull(Tool.getUserAddress(context));

        Tool.saveUser(context, new UserTokenInfoEntity("token-1", "13812345678", "7", "1"));
        Tool.saveAddress(context, new UserAddress("440000", "440300", "深圳市"));

        UserTokenInfoEntity user = Tool.getUser(context);
        assertEquals("token-1", user.getToken());
        assertEquals("13812345678", user.getPhone());
        assertEquals("7", user.getReferrerId());
        assertEquals("1", user.getIsProjectManager());
        UserAddress address = Tool.getUserAddress(context);
        assertEquals("440000", address.getProvinceId());
        assertEquals("440300", address.getCityId());
        assertEquals("深圳市", address.getCityName());

        Tool.deleteUser(context);
        assertNull(Tool.getUser(context));
        assertEquals("440300", Tool.getUserAddress(context).getCityId());
    }
}
