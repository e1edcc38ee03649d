/*
 * Plain JUnit tests, run with no Robolectric runner, for the phone check in MatcherUtils and for
 * GsonUtils.getHttpResult, which parses a paged response into an HttpResult holding a list and its
 * page values.
 */
package com.lanreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanreno.common.base.response.HttpResult;
import com.lanreno.common.utils.GsonUtils;
import com.lanreno.common.utils.MatcherUtils;

import org.junit.Test;

import java.util.List;

/** The rules that the login and list jobs rest on. */
public class RulesTest {
    /**
     * List element for parsing; Gson fills its name field by reflection, so it needs no setter.
     */
    public static class Item {
        String name;
    }

    @Test
    public void phoneCheckTakesElevenDigitsStartingWithOne() {
        // A valid number passes; each rejected case breaks one rule: first digit, length of ten, a
        // letter, and null gives false instead of throwing.
        assertTrue(MatcherUtils.INSTANCE.matchTel("13800000001"));
        assertFalse(MatcherUtils.INSTANCE.matchTel("23800000001"));
        assertFalse(MatcherUtils.INSTANCE.matchTel("1380000000"));
        assertFalse(MatcherUtils.INSTANCE.matchTel("1380000000a"));
        assertFalse(MatcherUtils.INSTANCE.matchTel(null));
    }

    @Test
    public void pagedListsParseFromBothDataShapes() {
        // In the first shape data is the array and page a sibling object; in the second data is an
        // object holding list beside pageNo and totalPage, and both give a list and page values.
        HttpResult<List<Item>> bare = GsonUtils.INSTANCE.getHttpResult(
                "{\"result\":200,\"data\":[{\"name\":\"a\"},{\"name\":\"b\"}],\"page\":{\"pageNo\":1,\"totalPage\":3}}", Item.class);
        assertEquals(2, bare.getData().size());
        assertEquals("b", bare.getData().get(1).name);
        assertEquals(3, (int) bare.getPage().getTotalPage());

        HttpResult<List<Item>> wrapped = GsonUtils.INSTANCE.getHttpResult(
                "{\"result\":200,\"data\":{\"list\":[{\"name\":\"c\"}],\"pageNo\":2,\"totalPage\":2}}", Item.class);
        assertEquals(1, wrapped.getData().size());
        assertEquals("c", wrapped.getData().get(0).name);
        assertEquals(2, (int) wrapped.getPage().getPageNo());
    }
}
