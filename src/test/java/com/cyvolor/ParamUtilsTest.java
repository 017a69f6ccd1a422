package com.cyvolor;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The query strings that EventTracker reads the install referrer from. */
public class ParamUtilsTest {

    @Test
    public void aValueKeepsItsEqualsSigns() {
        Map<String, String> params = ParamUtils.parseQueryString("data=YWJjZA==&source=x");
        assertEquals("YWJjZA==", params.get("data"));
        assertEquals("x", params.get("source"));
    }
}
