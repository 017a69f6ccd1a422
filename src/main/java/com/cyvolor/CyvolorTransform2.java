/*
 * Runs one long straight-line sequence of AND, OR, XOR and AND-NOT steps over named words of a
 * CyvolorState. There are no loops, branches, shifts or arithmetic, so each bit position of every
 * result depends only on the same bit position of the words it reads. The constructor stores the
 * state, and transform reads and rewrites its words directly. Many words act first as inputs, then
 * as scratch, then as outputs, and some are refreshed twice in one call, so the order of the
 * statements is the logic: moving any step changes the results. Words read before their first
 * write in a call hold whatever the state held when transform started.
 */
package com.cyvolor;

/**
 * Applies a fixed sequence of bitwise operations to the words of a CyvolorState, in place. The
 * transform holds the caller's state object, not a copy, so every call changes what every other
 * holder of that state sees.
 */
final class CyvolorTransform2 implements BlockTransform {

    /**
     * Assigned only in the constructor. A null here is not caught at construction; it fails with a
     * NullPointerException on the first transform call.
     */
    private CyvolorState state;

    /**
     * Keeps the reference exactly as given. The transform never allocates or resets words, so the
     * state must already hold the intended values before transform runs.
     */
    CyvolorTransform2(CyvolorState state) {
        this.state = state;
    }

    // One fixed bitsliced round over the shared state words; both buffers are left untouched.
    @Override
    public final void transform(byte[] in, byte[] out) {
        // Reads wire11 and wire40 as the state held them when transform was called, since neither
        // has been written yet in this call. Example with four-bit values wire11=1010 and
        // wire40=1100: 1010 & ~1100 = 1010 & 0011 = 0010. The next step XORs this into wire149
        // before wire118 is reused.
        state.wire118 = state.wire11 & ~state.wire40;
        state.wire149 = state.wire118 ^ state.wire149;
        // This second wire118 value must stay untouched until it is combined with the refreshed
        // wire24 much further down. No step in between writes wire118, and adding one would change
        // that later result.
        state.wire118 = state.wire53 | state.wire40;
        state.wire118 = state.wire103 ^ state.wire118;
        // Besides the two uses that follow, wire88 is next read when it is ORed with the refreshed
        // wire24, so no step in between may overwrite it.
        state.wire88 = state.wire40 ^ state.wire11;
        state.wire141 = state.wire88 ^ state.wire53;
        state.wire77 = state.wire88 & ~state.wire53;
        state.wire139 = state.wire40 & state.wire11;
        // Together with the next step this yields wire139 & wire53. With wire139=1100 and
        // wire53=1010: 1100 & 0101 = 0100, then 1100 ^ 0100 = 1000, which equals 1100 & 1010.
        // wire140 holds this until it is refined against wire24.
        state.wire140 = state.wire139 & ~state.wire53;
        state.wire140 = state.wire139 ^ state.wire140;
        // The same OR of wire53 and wire139 is built twice. wire159 is XORed with wire103 at once,
        // while wire112 keeps the plain OR for its later combination with wire24.
        state.wire159 = state.wire53 | state.wire139;
        state.wire159 = state.wire103 ^ state.wire159;
        state.wire112 = state.wire53 | state.wire139;
        // Because wire139 is wire40 & wire11, this equals wire11 & ~wire40; for wire11=1010 and
        // wire40=1100 it gives 0010. wire104 is read again when wire98 is built, so it must not be
        // overwritten before then.
        state.wire104 = state.wire11 & ~state.wire139;
        state.wire67 = state.wire53 | state.wire104;
        state.wire67 = state.wire103 ^ state.wire67;
        // wire139 & ~wire53 is computed again rather than shared, because wire164 is overwritten
        // in place by the XOR with wire40. The following pair repeats the same AND for wire129,
        // which is XORed with wire11 instead.
        state.wire164 = state.wire139 & ~state.wire53;
        state.wire164 = state.wire40 ^ state.wire164;
        state.wire129 = state.wire139 & ~state.wire53;
        state.wire129 = state.wire11 ^ state.wire129;
        // A separate chain starts here: the old wire82 is masked by wire18 and mixed with wire99,
        // wire100 and wire49, and the result lands in wire5. Every later reader of wire5, up to
        // its next update, depends on this chain running first.
        state.wire82 = state.wire82 & ~state.wire18;
        state.wire82 = state.wire99 ^ state.wire82;
        state.wire72 = state.wire18 | state.wire72;
        state.wire72 = state.wire100 ^ state.wire72;
        state.wire72 = state.wire49 & ~state.wire72;
        state.wire72 = state.wire82 ^ state.wire72;
        state.wire5 = state.wire72 ^ state.wire5;
        // wire72 is reused as scratch here; its earlier value was fully consumed by the update of
        // wire5 above.
        state.wire72 = state.wire4 & state.wire18;
        state.wire72 = state.wire16 ^ state.wire72;
        // Each step in this run XORs the previous result into the next word. wire3 therefore ends
        // as its old value XORed with the old wire85, wire73 and wire133 and with wire16 ^ (wire4
        // & wire18). The intermediate words are overwritten right after, so only wire3 keeps this
        // combination.
        state.wire133 = state.wire72 ^ state.wire133;
        state.wire73 = state.wire133 ^ state.wire73;
        state.wire85 = state.wire73 ^ state.wire85;
        state.wire3 = state.wire85 ^ state.wire3;
        state.wire85 = state.wire31 & ~state.wire3;
        state.wire73 = state.wire3 | state.wire31;
        // The OR followed by XOR with wire31 leaves wire3 & ~wire31. For wire3=0110 and
        // wire31=0011 the OR is 0111, and 0111 ^ 0011 = 0100. The result is then kept only where
        // wire17 is set and wire13 is clear.
        state.wire133 = state.wire3 | state.wire31;
        state.wire133 = state.wire31 ^ state.wire133;
        state.wire133 = state.wire17 & ~state.wire133;
        state.wire133 = state.wire133 & ~state.wire13;
        // wire106 ORs in its own value from the start of the call. It is later XORed with the
        // wire155 chain and finally feeds wire1 through wire124.
        state.wire106 = state.wire3 | state.wire106;
        // The old wire117 is masked by wire18 and passed through wire155 and wire132 into wire57.
        // wire57, wire29, wire17 and wire21 then drive the long block that follows.
        state.wire117 = state.wire117 & ~state.wire18;
        state.wire117 = state.wire155 ^ state.wire117;
        state.wire132 = state.wire117 ^ state.wire132;
        state.wire57 = state.wire132 ^ state.wire57;
        // wire132 becomes wire57 & wire29 and is reused below as a building block, for example in
        // wire147 and in the AND with wire17.
        state.wire132 = state.wire57 & state.wire29;
        state.wire147 = state.wire132 ^ state.wire147;
        state.wire147 = state.wire147 | state.wire21;
        state.wire147 = state.wire57 ^ state.wire147;
        // With the next step this gives wire132 & ~wire17. For wire132=1110 and wire17=0110: 1110
        // & 0110 = 0110, then 1110 ^ 0110 = 1000.
        state.wire117 = state.wire17 & state.wire132;
        state.wire117 = state.wire132 ^ state.wire117;
        state.wire102 = state.wire117 ^ state.wire102;
        state.wire102 = state.wire3 | state.wire102;
        // Since wire132 is wire57 & wire29, this reduces to wire29 & ~wire57, the same value
        // wire100 receives a few steps later by a direct AND-NOT. wire155 and wire72 both start as
        // wire17 & ~wire117 and then diverge.
        state.wire117 = state.wire29 & ~state.wire132;
        state.wire155 = state.wire17 & ~state.wire117;
        state.wire72 = state.wire17 & ~state.wire117;
        state.wire72 = state.wire21 & ~state.wire72;
        state.wire82 = state.wire117 ^ state.wire17;
        state.wire100 = state.wire29 & ~state.wire57;
        state.wire100 = state.wire17 & state.wire100;
        state.wire99 = state.wire21 & ~state.wire100;
        // wire119 is first folded with wire57 to feed wire74 and is then reassigned to wire17 &
        // wire57, so its earlier value reaches no other result.
        state.wire119 = state.wire57 ^ state.wire119;
        state.wire74 = state.wire119 | state.wire21;
        state.wire74 = state.wire3 | state.wire74;
        state.wire74 = state.wire119 ^ state.wire74;
        state.wire74 = state.wire48 | state.wire74;
        state.wire119 = state.wire17 & state.wire57;
        state.wire56 = state.wire119 & ~state.wire21;
        // wire124 serves here only to refresh wire154 and then restarts as wire21 & wire154.
        // wire154 keeps the XOR for reuse in the wire155 chain.
        state.wire124 = state.wire57 & ~state.wire29;
        state.wire154 = state.wire124 ^ state.wire154;
        state.wire124 = state.wire21 & state.wire154;
        state.wire124 = state.wire3 | state.wire124;
        // wire138 = wire57 | wire29 is read three more times, in the wire66, wire99 and wire124
        // steps, and nothing later rewrites it.
        state.wire138 = state.wire57 | state.wire29;
        state.wire66 = state.wire138 ^ state.wire66;
        state.wire72 = state.wire66 ^ state.wire72;
        state.wire102 = state.wire72 ^ state.wire102;
        state.wire99 = state.wire138 ^ state.wire99;
        state.wire99 = state.wire99 & ~state.wire3;
        state.wire72 = state.wire21 & ~state.wire57;
        // wire66 now holds wire57 ^ wire29. The wire81, wire143, wire155, wire124 and wire144
        // chains all read this value, and nothing later rewrites wire66.
        state.wire66 = state.wire57 ^ state.wire29;
        // The wire81 chain alternates masks from wire21, wire3 and wire48 with XORs of earlier
        // partials (wire117, wire119, wire56, wire102). Its final value is XORed into wire105,
        // which is read much later as a mask in the wire123, wire134, wire137, wire96, wire141 and
        // wire91 steps.
        state.wire81 = state.wire17 & state.wire66;
        state.wire81 = state.wire117 ^ state.wire81;
        state.wire81 = state.wire21 & ~state.wire81;
        state.wire81 = state.wire119 ^ state.wire81;
        state.wire81 = state.wire81 & ~state.wire3;
        state.wire81 = state.wire56 ^ state.wire81;
        state.wire81 = state.wire48 | state.wire81;
        state.wire81 = state.wire102 ^ state.wire81;
        state.wire105 = state.wire81 ^ state.wire105;
        // wire143 is XORed with wire66 and wire21 here, but it is read only once, as the last term
        // of the wire124 chain that ends in wire50.
        state.wire143 = state.wire66 ^ state.wire143;
        state.wire143 = state.wire143 ^ state.wire21;
        // wire155 restarts from wire66 combined with its current value, wire17 & ~wire117. The
        // masked result reaches wire106 before wire155 is reused twice more as scratch, for wire99
        // and for wire124.
        state.wire155 = state.wire66 ^ state.wire155;
        state.wire155 = state.wire155 & ~state.wire21;
        state.wire155 = state.wire82 ^ state.wire155;
        state.wire106 = state.wire155 ^ state.wire106;
        state.wire155 = state.wire21 & state.wire66;
        state.wire155 = state.wire82 ^ state.wire155;
        state.wire99 = state.wire155 ^ state.wire99;
        // This third use of wire155 as scratch mixes wire17 & wire66 with wire132 and wire154. It
        // is then merged into wire124 with wire106 and masked by wire48, and the result is XORed
        // into wire1. wire1 later serves as a mask for wire62, wire15 and many combinations.
        state.wire155 = state.wire17 & state.wire66;
        state.wire155 = state.wire132 ^ state.wire155;
        state.wire155 = state.wire155 | state.wire21;
        state.wire155 = state.wire154 ^ state.wire155;
        state.wire124 = state.wire155 ^ state.wire124;
        state.wire124 = state.wire124 & ~state.wire48;
        state.wire124 = state.wire106 ^ state.wire124;
        state.wire1 = state.wire124 ^ state.wire1;
        // wire124 restarts here. This chain ends in wire74 and then in wire50, which is written
        // nowhere else in this transform.
        state.wire124 = state.wire17 & ~state.wire66;
        state.wire124 = state.wire138 ^ state.wire124;
        state.wire124 = state.wire124 | state.wire21;
        state.wire124 = state.wire100 ^ state.wire124;
        state.wire124 = state.wire124 & ~state.wire3;
        state.wire124 = state.wire143 ^ state.wire124;
        state.wire74 = state.wire124 ^ state.wire74;
        state.wire50 = state.wire74 ^ state.wire50;
        // wire144 takes its own earlier value XORed with wire66 and feeds the scratch wire72,
        // whose chain is XORed into wire20. wire20 then masks many of the wire10, wire36 and
        // wire47 combinations below.
        state.wire144 = state.wire66 ^ state.wire144;
        state.wire72 = state.wire144 ^ state.wire72;
        state.wire72 = state.wire3 | state.wire72;
        state.wire72 = state.wire147 ^ state.wire72;
        state.wire72 = state.wire72 | state.wire48;
        state.wire72 = state.wire99 ^ state.wire72;
        state.wire20 = state.wire72 ^ state.wire20;
        // wire47 | wire20 is parked in wire72 and left untouched until it is XORed with wire59
        // after the wire36 block; every step in between avoids writing wire72.
        state.wire72 = state.wire47 | state.wire20;
        // The wire59 chain refreshes wire45. wire45 is then the common mask when wire70, wire150,
        // wire131, wire93, wire107, wire111 and wire115 are updated from their own earlier values,
        // until wire45 is overwritten after the wire36 block.
        state.wire59 = state.wire130 | state.wire59;
        state.wire59 = state.wire34 ^ state.wire59;
        state.wire45 = state.wire59 ^ state.wire45;
        state.wire70 = state.wire70 & state.wire45;
        state.wire70 = state.wire123 ^ state.wire70;
        state.wire150 = state.wire45 & ~state.wire150;
        state.wire150 = state.wire122 ^ state.wire150;
        state.wire150 = state.wire150 & ~state.wire86;
        state.wire131 = state.wire45 & ~state.wire131;
        state.wire131 = state.wire153 ^ state.wire131;
        state.wire93 = state.wire45 & ~state.wire93;
        state.wire93 = state.wire114 ^ state.wire93;
        state.wire93 = state.wire86 | state.wire93;
        state.wire93 = state.wire70 ^ state.wire93;
        // wire24 is refreshed from the wire93 chain. Most of the code up to its next refresh reads
        // this value, and no step in between changes wire24.
        state.wire24 = state.wire93 ^ state.wire24;
        // wire93 folds wire24 with the old wire103 before wire103 is itself updated from wire24
        // further down. Swapping those orders would feed a different wire103 into this mask.
        state.wire93 = state.wire24 | state.wire103;
        state.wire93 = state.wire157 ^ state.wire93;
        state.wire93 = state.wire5 & ~state.wire93;
        // wire141 already holds wire40 ^ wire11 ^ wire53 from the start of the call; this step
        // adds wire24 to that XOR.
        state.wire141 = state.wire141 ^ state.wire24;
        // wire157 reads wire146 before wire146 is refreshed from wire24 further down, so it sees
        // the value from the start of the call.
        state.wire157 = state.wire24 & ~state.wire146;
        state.wire157 = state.wire140 ^ state.wire157;
        state.wire70 = state.wire157 & state.wire5;
        state.wire70 = state.wire157 ^ state.wire70;
        state.wire70 = state.wire61 & ~state.wire70;
        // wire112 still holds wire53 | wire139 from the start. OR with wire24, XOR with wire77 and
        // AND with wire5 give a partial that later absorbs the wire67 chain.
        state.wire112 = state.wire24 | state.wire112;
        state.wire112 = state.wire77 ^ state.wire112;
        state.wire112 = state.wire5 & state.wire112;
        state.wire159 = state.wire159 & ~state.wire24;
        state.wire159 = state.wire89 ^ state.wire159;
        state.wire159 = state.wire5 & ~state.wire159;
        state.wire118 = state.wire24 & ~state.wire118;
        state.wire118 = state.wire146 ^ state.wire118;
        state.wire159 = state.wire118 ^ state.wire159;
        state.wire158 = state.wire158 & ~state.wire24;
        state.wire158 = state.wire53 ^ state.wire158;
        state.wire93 = state.wire158 ^ state.wire93;
        state.wire93 = state.wire61 & state.wire93;
        // wire140 holds wire139 & wire53 at this point. XORing its wire24-masked value back with
        // wire139 therefore gives wire139 & ~(wire53 & ~wire24).
        state.wire140 = state.wire140 & ~state.wire24;
        state.wire140 = state.wire139 ^ state.wire140;
        state.wire140 = state.wire5 & ~state.wire140;
        state.wire140 = state.wire141 ^ state.wire140;
        // The two wire93 partials and the wire140 result meet here and update wire16, which the
        // following steps pair with wire135.
        state.wire93 = state.wire140 ^ state.wire93;
        state.wire16 = state.wire93 ^ state.wire16;
        // Three copies of wire135 | wire16 are made, in wire93, wire140 and wire158, because each
        // is overwritten in place by a different later chain. wire141 gets wire135 & ~wire16.
        state.wire93 = state.wire135 | state.wire16;
        state.wire140 = state.wire135 | state.wire16;
        state.wire141 = state.wire135 & ~state.wire16;
        state.wire158 = state.wire135 | state.wire16;
        // The OR followed by XOR with wire135 leaves wire16 & ~wire135. With wire16=1010 and
        // wire135=0110 the OR is 1110, and 1110 ^ 0110 = 1000.
        state.wire118 = state.wire16 | state.wire135;
        state.wire118 = state.wire135 ^ state.wire118;
        // wire103 is refreshed from its old value, wire24 and the wire149 set at the start, before
        // wire149 is reused right below. The result is next read when wire139 is rebuilt.
        state.wire103 = state.wire24 | state.wire103;
        state.wire103 = state.wire149 ^ state.wire103;
        state.wire67 = state.wire24 | state.wire67;
        state.wire67 = state.wire146 ^ state.wire67;
        state.wire112 = state.wire67 ^ state.wire112;
        state.wire67 = state.wire39 & ~state.wire24;
        state.wire146 = state.wire146 & ~state.wire24;
        state.wire146 = state.wire164 ^ state.wire146;
        // wire164 = wire24 | wire22 seeds both wire149 and wire89 as wire39 & wire164. Masking
        // with ~wire22 then leaves wire24 & ~wire22.
        state.wire164 = state.wire24 | state.wire22;
        state.wire149 = state.wire39 & state.wire164;
        state.wire89 = state.wire39 & state.wire164;
        state.wire164 = state.wire164 & ~state.wire22;
        state.wire149 = state.wire164 ^ state.wire149;
        state.wire149 = state.wire11 & ~state.wire149;
        // From here wire39, wire24, wire22 and wire11 generate a family of partials. Their ANDs
        // with wire84 and wire121 end in wire18, wire52 and wire62.
        state.wire164 = state.wire39 & ~state.wire24;
        state.wire157 = state.wire39 & state.wire24;
        state.wire114 = state.wire22 & ~state.wire24;
        state.wire89 = state.wire114 ^ state.wire89;
        state.wire101 = state.wire89 ^ state.wire101;
        state.wire101 = state.wire84 & state.wire101;
        state.wire114 = state.wire39 & state.wire114;
        state.wire114 = state.wire22 ^ state.wire114;
        // wire89 = wire24 & wire22 is read by several steps before being narrowed. When it is
        // later replaced by wire22 & ~wire89, the result is wire22 & ~wire24.
        state.wire89 = state.wire24 & state.wire22;
        state.wire157 = state.wire89 ^ state.wire157;
        state.wire157 = state.wire11 & ~state.wire157;
        state.wire157 = state.wire114 ^ state.wire157;
        state.wire153 = state.wire39 & state.wire89;
        state.wire153 = state.wire11 & ~state.wire153;
        state.wire153 = state.wire120 ^ state.wire153;
        state.wire101 = state.wire153 ^ state.wire101;
        // wire153 must take the OR with wire121 before wire101 is narrowed to wire121 & wire101 on
        // the next step. In the other order it would OR in the narrowed value.
        state.wire153 = state.wire101 | state.wire121;
        state.wire101 = state.wire121 & state.wire101;
        state.wire120 = state.wire39 & ~state.wire89;
        state.wire120 = state.wire11 & ~state.wire120;
        state.wire122 = state.wire39 & ~state.wire89;
        state.wire122 = state.wire24 ^ state.wire122;
        state.wire96 = state.wire122 ^ state.wire96;
        state.wire96 = state.wire84 & ~state.wire96;
        state.wire164 = state.wire89 ^ state.wire164;
        state.wire122 = state.wire11 & state.wire164;
        state.wire122 = state.wire114 ^ state.wire122;
        state.wire122 = state.wire84 & ~state.wire122;
        state.wire164 = state.wire11 & state.wire164;
        state.wire89 = state.wire22 & ~state.wire89;
        state.wire67 = state.wire89 ^ state.wire67;
        state.wire164 = state.wire67 ^ state.wire164;
        state.wire164 = state.wire84 & ~state.wire164;
        state.wire164 = state.wire157 ^ state.wire164;
        state.wire89 = state.wire39 & ~state.wire89;
        state.wire89 = state.wire24 ^ state.wire89;
        state.wire149 = state.wire89 ^ state.wire149;
        state.wire96 = state.wire149 ^ state.wire96;
        // The OR with wire121 is taken before wire96 is ANDed with wire121, so both results come
        // from the same wire96.
        state.wire149 = state.wire96 | state.wire121;
        state.wire149 = state.wire164 ^ state.wire149;
        // wire149 absorbs wire45 here and is not rewritten after this. It becomes the mask used
        // throughout the wire32 block below.
        state.wire149 = state.wire149 ^ state.wire45;
        state.wire158 = state.wire149 & ~state.wire158;
        state.wire96 = state.wire121 & state.wire96;
        state.wire96 = state.wire164 ^ state.wire96;
        // wire18 is updated from the wire96 chain first, so the next step, which reuses wire96 as
        // wire118 & ~wire18, sees the new wire18.
        state.wire18 = state.wire96 ^ state.wire18;
        state.wire96 = state.wire118 & ~state.wire18;
        state.wire120 = state.wire89 ^ state.wire120;
        state.wire122 = state.wire120 ^ state.wire122;
        state.wire101 = state.wire122 ^ state.wire101;
        state.wire52 = state.wire101 ^ state.wire52;
        state.wire153 = state.wire122 ^ state.wire153;
        state.wire62 = state.wire153 ^ state.wire62;
        // With the next step this is wire1 | wire62. For wire62=0101 and wire1=0011: 0101 & 1100 =
        // 0100, and 0100 ^ 0011 = 0111.
        state.wire153 = state.wire62 & ~state.wire1;
        state.wire153 = state.wire1 ^ state.wire153;
        state.wire122 = state.wire62 & state.wire1;
        // wire88, kept since the start, is combined with wire24, wire129, wire5 and wire146. The
        // result updates wire70 and then wire2.
        state.wire88 = state.wire24 | state.wire88;
        state.wire88 = state.wire129 ^ state.wire88;
        state.wire88 = state.wire5 & ~state.wire88;
        state.wire88 = state.wire146 ^ state.wire88;
        state.wire70 = state.wire88 ^ state.wire70;
        state.wire2 = state.wire70 ^ state.wire2;
        state.wire98 = state.wire24 | state.wire98;
        state.wire98 = state.wire77 ^ state.wire98;
        state.wire98 = state.wire5 & ~state.wire98;
        state.wire98 = state.wire104 ^ state.wire98;
        state.wire98 = state.wire61 & ~state.wire98;
        state.wire98 = state.wire112 ^ state.wire98;
        // wire43 is refreshed from the wire98 chain, and the next steps derive its pairwise
        // combinations with wire7 and wire20.
        state.wire43 = state.wire98 ^ state.wire43;
        state.wire98 = state.wire43 & state.wire7;
        // Because wire98 is wire43 & wire7, this equals wire7 & ~wire43, the same value wire70
        // gets a few steps later. Likewise wire101 ends as wire43 & ~wire7, equal to wire104.
        state.wire112 = state.wire7 & ~state.wire98;
        state.wire104 = state.wire43 & ~state.wire7;
        state.wire77 = state.wire104 & ~state.wire20;
        state.wire70 = state.wire7 & ~state.wire43;
        state.wire88 = state.wire20 & state.wire70;
        state.wire146 = state.wire43 ^ state.wire7;
        state.wire129 = state.wire7 | state.wire43;
        state.wire101 = state.wire129 & ~state.wire7;
        // wire139 ORs its current value, wire40 & wire11, with wire24 and then mixes in wire113
        // and the wire103 refreshed earlier. The result, masked and combined with wire159, lands
        // in wire8.
        state.wire139 = state.wire24 | state.wire139;
        state.wire139 = state.wire113 ^ state.wire139;
        state.wire139 = state.wire139 & state.wire5;
        state.wire139 = state.wire103 ^ state.wire139;
        state.wire139 = state.wire139 & state.wire61;
        state.wire139 = state.wire159 ^ state.wire139;
        state.wire8 = state.wire139 ^ state.wire8;
        // wire107 and wire111 are updated from their own values under the wire45 mask. The wire111
        // result joins wire150 and updates wire46, whose pairings with wire26, wire61 and wire14
        // fill the block that follows.
        state.wire107 = state.wire45 & ~state.wire107;
        state.wire107 = state.wire27 ^ state.wire107;
        state.wire107 = state.wire86 | state.wire107;
        state.wire111 = state.wire45 & state.wire111;
        state.wire111 = state.wire110 ^ state.wire111;
        state.wire150 = state.wire111 ^ state.wire150;
        state.wire46 = state.wire150 ^ state.wire46;
        // wire150 = wire46 ^ wire26 feeds the refresh of wire71 through wire151. That refreshed
        // wire71 is consumed by the wire94 chain before being reassigned as wire10 | wire20.
        state.wire150 = state.wire46 ^ state.wire26;
        state.wire111 = state.wire150 & state.wire14;
        state.wire111 = state.wire151 ^ state.wire111;
        state.wire71 = state.wire111 ^ state.wire71;
        state.wire111 = state.wire46 & ~state.wire61;
        state.wire151 = state.wire61 | state.wire111;
        state.wire151 = state.wire151 & ~state.wire26;
        // With the next step this gives wire111 & wire26, which the AND with wire14 then narrows
        // further.
        state.wire110 = state.wire111 & ~state.wire26;
        state.wire110 = state.wire111 ^ state.wire110;
        state.wire110 = state.wire110 & state.wire14;
        state.wire27 = state.wire111 ^ state.wire26;
        state.wire27 = state.wire14 & state.wire27;
        state.wire111 = state.wire26 | state.wire111;
        state.wire139 = state.wire46 ^ state.wire61;
        state.wire136 = state.wire139 ^ state.wire136;
        // wire46 & ~wire26 is built here for wire68 and built again shortly after for wire159's
        // own chain, because that chain overwrites wire159 in place.
        state.wire159 = state.wire46 & ~state.wire26;
        state.wire68 = state.wire159 ^ state.wire68;
        state.wire68 = state.wire68 & ~state.wire0;
        state.wire159 = state.wire46 & ~state.wire26;
        state.wire159 = state.wire139 ^ state.wire159;
        state.wire159 = state.wire159 & state.wire14;
        state.wire159 = state.wire151 ^ state.wire159;
        state.wire159 = state.wire0 | state.wire159;
        state.wire151 = state.wire46 | state.wire61;
        state.wire103 = state.wire14 & ~state.wire151;
        state.wire103 = state.wire150 ^ state.wire103;
        state.wire79 = state.wire103 ^ state.wire79;
        state.wire151 = state.wire26 | state.wire151;
        state.wire151 = state.wire46 ^ state.wire151;
        state.wire103 = state.wire61 & ~state.wire46;
        state.wire150 = state.wire61 & ~state.wire103;
        state.wire150 = state.wire26 | state.wire150;
        state.wire150 = state.wire103 ^ state.wire150;
        state.wire150 = state.wire14 & state.wire150;
        state.wire150 = state.wire139 ^ state.wire150;
        state.wire160 = state.wire150 ^ state.wire160;
        state.wire76 = state.wire103 ^ state.wire76;
        state.wire76 = state.wire76 & ~state.wire0;
        state.wire76 = state.wire110 ^ state.wire76;
        state.wire76 = state.wire5 & ~state.wire76;
        state.wire76 = state.wire79 ^ state.wire76;
        // wire15 is refreshed from the wire76 chain. The steps after it form combinations of
        // wire15, wire8 and wire1 that the wire32 block and the wire23 updates reuse.
        state.wire15 = state.wire76 ^ state.wire15;
        state.wire76 = state.wire15 & ~state.wire8;
        // wire76 is wire15 & ~wire8, so this is wire15 & wire8, the same as wire150 two steps on.
        // wire89 likewise ends as wire8 | wire15, matching wire113.
        state.wire79 = state.wire15 & ~state.wire76;
        state.wire110 = state.wire1 | state.wire15;
        state.wire150 = state.wire15 & state.wire8;
        state.wire139 = state.wire150 & state.wire1;
        state.wire113 = state.wire8 | state.wire15;
        state.wire120 = state.wire8 & ~state.wire15;
        state.wire89 = state.wire120 | state.wire15;
        state.wire164 = state.wire8 ^ state.wire15;
        state.wire157 = state.wire1 | state.wire164;
        state.wire103 = state.wire26 | state.wire103;
        state.wire27 = state.wire103 ^ state.wire27;
        state.wire142 = state.wire27 ^ state.wire142;
        state.wire142 = state.wire5 & state.wire142;
        state.wire142 = state.wire160 ^ state.wire142;
        // wire49 is refreshed here. Later it masks, among others, the wire64, wire128, wire113,
        // wire150, wire145 and wire114 partials built from wire4, wire18 and wire30.
        state.wire49 = state.wire142 ^ state.wire49;
        state.wire142 = state.wire46 & state.wire61;
        state.wire111 = state.wire142 ^ state.wire111;
        state.wire111 = state.wire14 | state.wire111;
        state.wire111 = state.wire128 ^ state.wire111;
        state.wire94 = state.wire111 ^ state.wire94;
        state.wire94 = state.wire94 & state.wire5;
        state.wire94 = state.wire71 ^ state.wire94;
        // wire10 is refreshed here and combined with wire47 and wire20 in the following steps.
        state.wire10 = state.wire94 ^ state.wire10;
        state.wire94 = state.wire10 | state.wire47;
        state.wire94 = state.wire20 & ~state.wire94;
        state.wire71 = state.wire10 | state.wire20;
        state.wire111 = state.wire10 | state.wire47;
        state.wire128 = state.wire47 & ~state.wire10;
        // wire160 and wire128 both become wire47 & ~wire10 & ~wire20. wire160 reads wire128 before
        // the next step overwrites it with the same value, and wire27 then repeats wire47 &
        // ~wire10.
        state.wire160 = state.wire128 & ~state.wire20;
        state.wire128 = state.wire128 & ~state.wire20;
        state.wire27 = state.wire47 & ~state.wire10;
        state.wire142 = state.wire142 & ~state.wire26;
        state.wire103 = state.wire142 & state.wire14;
        state.wire103 = state.wire136 ^ state.wire103;
        state.wire68 = state.wire103 ^ state.wire68;
        state.wire68 = state.wire5 & ~state.wire68;
        state.wire142 = state.wire14 & ~state.wire142;
        state.wire142 = state.wire151 ^ state.wire142;
        state.wire159 = state.wire142 ^ state.wire159;
        state.wire68 = state.wire159 ^ state.wire68;
        // wire54 is refreshed from the wire68 chain and read once more right after, masked by
        // wire1.
        state.wire54 = state.wire68 ^ state.wire54;
        state.wire68 = state.wire54 & ~state.wire1;
        state.wire115 = state.wire45 & ~state.wire115;
        state.wire115 = state.wire95 ^ state.wire115;
        state.wire107 = state.wire115 ^ state.wire107;
        // wire41 is refreshed from the wire107 chain. The steps below combine it with wire21,
        // wire19, wire91, wire116, wire134, wire38, wire57 and wire9, and the results land in
        // wire30, wire25 and wire32.
        state.wire41 = state.wire107 ^ state.wire41;
        state.wire107 = state.wire21 & ~state.wire41;
        state.wire107 = state.wire134 ^ state.wire107;
        state.wire107 = state.wire107 & ~state.wire38;
        state.wire162 = state.wire41 | state.wire162;
        state.wire162 = state.wire91 ^ state.wire162;
        state.wire162 = state.wire162 ^ state.wire38;
        state.wire115 = state.wire92 & ~state.wire41;
        state.wire115 = state.wire116 ^ state.wire115;
        // wire95 is reused several times in this block, and each reuse consumes the previous value
        // first; here it updates wire108 before restarting from wire19.
        state.wire95 = state.wire41 | state.wire91;
        state.wire95 = state.wire21 ^ state.wire95;
        state.wire108 = state.wire95 ^ state.wire108;
        state.wire95 = state.wire19 & ~state.wire41;
        state.wire95 = state.wire92 ^ state.wire95;
        state.wire95 = state.wire95 & state.wire38;
        state.wire159 = state.wire41 | state.wire19;
        state.wire159 = state.wire91 ^ state.wire159;
        state.wire159 = state.wire38 | state.wire159;
        state.wire142 = state.wire41 | state.wire19;
        state.wire151 = state.wire116 ^ state.wire41;
        state.wire151 = state.wire38 & ~state.wire151;
        state.wire151 = state.wire142 ^ state.wire151;
        state.wire151 = state.wire57 | state.wire151;
        state.wire142 = state.wire21 & ~state.wire41;
        state.wire142 = state.wire38 | state.wire142;
        // XORing wire134 & ~wire41 with wire134 gives wire134 & wire41. The wire126, wire107,
        // wire95 and wire161 steps read it before wire103 is reused.
        state.wire103 = state.wire134 & ~state.wire41;
        state.wire103 = state.wire134 ^ state.wire103;
        state.wire126 = state.wire103 ^ state.wire126;
        state.wire126 = state.wire57 | state.wire126;
        state.wire107 = state.wire103 ^ state.wire107;
        state.wire107 = state.wire57 | state.wire107;
        state.wire95 = state.wire103 ^ state.wire95;
        state.wire95 = state.wire95 & ~state.wire57;
        state.wire95 = state.wire41 ^ state.wire95;
        state.wire95 = state.wire9 & ~state.wire95;
        state.wire161 = state.wire103 ^ state.wire161;
        state.wire103 = state.wire38 | state.wire41;
        state.wire151 = state.wire103 ^ state.wire151;
        state.wire151 = state.wire9 & ~state.wire151;
        state.wire103 = state.wire116 & ~state.wire41;
        state.wire103 = state.wire19 ^ state.wire103;
        state.wire103 = state.wire103 & state.wire38;
        state.wire103 = state.wire19 ^ state.wire103;
        state.wire103 = state.wire57 | state.wire103;
        state.wire136 = state.wire41 | state.wire91;
        // wire134 is masked by wire41 only after its earlier value was read above, so those reads
        // see the value it held before this point.
        state.wire134 = state.wire134 & ~state.wire41;
        state.wire134 = state.wire92 ^ state.wire134;
        state.wire75 = state.wire134 ^ state.wire75;
        state.wire75 = state.wire75 & ~state.wire57;
        state.wire75 = state.wire162 ^ state.wire75;
        state.wire162 = state.wire125 & ~state.wire41;
        state.wire162 = state.wire21 ^ state.wire162;
        state.wire162 = state.wire162 & state.wire38;
        state.wire162 = state.wire136 ^ state.wire162;
        state.wire126 = state.wire162 ^ state.wire126;
        state.wire116 = state.wire116 & ~state.wire41;
        state.wire116 = state.wire91 ^ state.wire116;
        state.wire91 = state.wire38 & ~state.wire116;
        state.wire91 = state.wire115 ^ state.wire91;
        state.wire103 = state.wire91 ^ state.wire103;
        state.wire151 = state.wire103 ^ state.wire151;
        state.wire30 = state.wire151 ^ state.wire30;
        state.wire142 = state.wire116 ^ state.wire142;
        state.wire107 = state.wire142 ^ state.wire107;
        state.wire95 = state.wire107 ^ state.wire95;
        state.wire25 = state.wire95 ^ state.wire25;
        state.wire163 = state.wire41 | state.wire163;
        state.wire163 = state.wire125 ^ state.wire163;
        state.wire159 = state.wire163 ^ state.wire159;
        state.wire159 = state.wire159 & ~state.wire57;
        state.wire159 = state.wire161 ^ state.wire159;
        state.wire159 = state.wire9 & ~state.wire159;
        state.wire159 = state.wire126 ^ state.wire159;
        // wire32 is refreshed here. Most steps down to the wire36 block combine it with wire16,
        // wire135, wire149, wire15, wire1 and the wire8-derived partials.
        state.wire32 = state.wire159 ^ state.wire32;
        state.wire159 = state.wire16 | state.wire32;
        state.wire93 = state.wire159 ^ state.wire93;
        state.wire158 = state.wire93 ^ state.wire158;
        state.wire158 = state.wire15 & ~state.wire158;
        state.wire159 = state.wire135 | state.wire159;
        state.wire159 = state.wire149 | state.wire159;
        state.wire89 = state.wire32 & state.wire89;
        state.wire89 = state.wire15 ^ state.wire89;
        state.wire126 = state.wire135 | state.wire32;
        state.wire161 = state.wire32 & state.wire120;
        // wire125 = wire16 ^ wire32 is read by the wire95, wire107, wire142, wire116, wire136 and
        // wire140 steps, and it stays fixed until the wire36 block reuses it.
        state.wire125 = state.wire16 ^ state.wire32;
        state.wire95 = state.wire149 | state.wire125;
        state.wire107 = state.wire125 & ~state.wire135;
        state.wire107 = state.wire16 ^ state.wire107;
        state.wire142 = state.wire125 ^ state.wire135;
        state.wire116 = state.wire125 & ~state.wire135;
        state.wire151 = state.wire32 & state.wire15;
        state.wire151 = state.wire1 | state.wire151;
        state.wire151 = state.wire89 ^ state.wire151;
        // wire89 = wire16 & ~wire32, so the OR with wire32 in wire91 gives wire16 | wire32.
        state.wire89 = state.wire16 & ~state.wire32;
        state.wire103 = state.wire89 & ~state.wire135;
        state.wire103 = state.wire103 & ~state.wire149;
        state.wire159 = state.wire89 ^ state.wire159;
        state.wire159 = state.wire15 & ~state.wire159;
        state.wire91 = state.wire89 | state.wire32;
        state.wire115 = state.wire91 ^ state.wire135;
        state.wire103 = state.wire115 ^ state.wire103;
        state.wire89 = state.wire89 & ~state.wire149;
        state.wire89 = state.wire93 ^ state.wire89;
        state.wire89 = state.wire15 & state.wire89;
        state.wire89 = state.wire103 ^ state.wire89;
        state.wire103 = state.wire32 & state.wire16;
        state.wire93 = state.wire103 & ~state.wire149;
        state.wire93 = state.wire107 ^ state.wire93;
        state.wire93 = state.wire15 & ~state.wire93;
        // With the next step this gives wire103 & wire135, since wire103 holds wire32 & wire16 at
        // this point.
        state.wire115 = state.wire103 & ~state.wire135;
        state.wire115 = state.wire103 ^ state.wire115;
        state.wire95 = state.wire115 ^ state.wire95;
        state.wire95 = state.wire15 & ~state.wire95;
        state.wire115 = state.wire115 & ~state.wire149;
        state.wire115 = state.wire126 ^ state.wire115;
        state.wire93 = state.wire115 ^ state.wire93;
        state.wire103 = state.wire149 | state.wire103;
        state.wire103 = state.wire142 ^ state.wire103;
        state.wire159 = state.wire103 ^ state.wire159;
        state.wire103 = state.wire164 ^ state.wire32;
        state.wire142 = state.wire32 & ~state.wire120;
        state.wire142 = state.wire150 ^ state.wire142;
        state.wire115 = state.wire32 & state.wire150;
        state.wire157 = state.wire115 ^ state.wire157;
        state.wire115 = state.wire32 & ~state.wire135;
        state.wire140 = state.wire32 ^ state.wire140;
        state.wire126 = state.wire149 & ~state.wire140;
        state.wire126 = state.wire107 ^ state.wire126;
        state.wire95 = state.wire126 ^ state.wire95;
        state.wire126 = state.wire32 & ~state.wire164;
        state.wire126 = state.wire164 ^ state.wire126;
        state.wire113 = state.wire32 & ~state.wire113;
        state.wire113 = state.wire120 ^ state.wire113;
        // wire107 = wire32 & ~wire16, which makes wire162 equal to wire32 & wire16 on the next
        // step.
        state.wire107 = state.wire32 & ~state.wire16;
        state.wire162 = state.wire32 & ~state.wire107;
        state.wire136 = state.wire135 | state.wire162;
        state.wire136 = state.wire125 ^ state.wire136;
        state.wire136 = state.wire136 & ~state.wire149;
        state.wire136 = state.wire140 ^ state.wire136;
        state.wire158 = state.wire136 ^ state.wire158;
        state.wire116 = state.wire162 ^ state.wire116;
        state.wire115 = state.wire162 ^ state.wire115;
        // With the next step this is wire107 & wire135. The pair after it yields wire135 &
        // ~wire107 in wire140.
        state.wire162 = state.wire107 & ~state.wire135;
        state.wire162 = state.wire107 ^ state.wire162;
        state.wire136 = state.wire15 & ~state.wire162;
        state.wire140 = state.wire135 | state.wire107;
        state.wire140 = state.wire107 ^ state.wire140;
        state.wire140 = state.wire149 & ~state.wire140;
        state.wire140 = state.wire125 ^ state.wire140;
        state.wire136 = state.wire140 ^ state.wire136;
        state.wire140 = state.wire149 | state.wire107;
        state.wire140 = state.wire115 ^ state.wire140;
        state.wire140 = state.wire15 & state.wire140;
        state.wire140 = state.wire162 ^ state.wire140;
        state.wire107 = state.wire135 | state.wire107;
        state.wire107 = state.wire91 ^ state.wire107;
        state.wire107 = state.wire149 | state.wire107;
        state.wire107 = state.wire116 ^ state.wire107;
        state.wire107 = state.wire107 ^ state.wire15;
        // From here wire32 is ANDed with the wire15/wire8 partials built earlier (wire76, wire79,
        // wire120, wire164, wire150), and wire1 is ORed in. The results are folded with wire23
        // later.
        state.wire116 = state.wire32 & ~state.wire76;
        state.wire116 = state.wire79 ^ state.wire116;
        state.wire91 = state.wire1 | state.wire116;
        state.wire91 = state.wire113 ^ state.wire91;
        state.wire116 = state.wire1 | state.wire116;
        state.wire116 = state.wire76 ^ state.wire116;
        state.wire113 = state.wire32 & ~state.wire15;
        state.wire113 = state.wire120 ^ state.wire113;
        state.wire113 = state.wire1 | state.wire113;
        state.wire113 = state.wire142 ^ state.wire113;
        state.wire79 = state.wire32 & ~state.wire79;
        state.wire79 = state.wire164 ^ state.wire79;
        state.wire79 = state.wire1 | state.wire79;
        state.wire79 = state.wire161 ^ state.wire79;
        // With the next step wire161 becomes wire15 | wire32.
        state.wire161 = state.wire32 & ~state.wire15;
        state.wire161 = state.wire15 ^ state.wire161;
        state.wire164 = state.wire161 & ~state.wire1;
        state.wire164 = state.wire32 ^ state.wire164;
        state.wire161 = state.wire1 | state.wire161;
        state.wire76 = state.wire32 & state.wire76;
        state.wire76 = state.wire15 ^ state.wire76;
        state.wire161 = state.wire76 ^ state.wire161;
        state.wire142 = state.wire1 | state.wire76;
        state.wire142 = state.wire103 ^ state.wire142;
        state.wire120 = state.wire32 & ~state.wire15;
        state.wire120 = state.wire1 | state.wire120;
        state.wire120 = state.wire126 ^ state.wire120;
        state.wire150 = state.wire32 & state.wire150;
        state.wire150 = state.wire8 ^ state.wire150;
        state.wire150 = state.wire1 & state.wire150;
        state.wire150 = state.wire103 ^ state.wire150;
        // wire87 mixes wire163, wire57, wire108, wire9 and wire75 from the wire41 block, and the
        // result refreshes wire36.
        state.wire87 = state.wire163 ^ state.wire87;
        state.wire87 = state.wire57 | state.wire87;
        state.wire87 = state.wire108 ^ state.wire87;
        state.wire87 = state.wire87 & state.wire9;
        state.wire87 = state.wire75 ^ state.wire87;
        state.wire36 = state.wire87 ^ state.wire36;
        state.wire87 = state.wire36 & ~state.wire47;
        state.wire75 = state.wire47 & ~state.wire36;
        // With the next step wire108 becomes wire75 & wire10, which is then masked by wire20.
        state.wire108 = state.wire75 & ~state.wire10;
        state.wire108 = state.wire75 ^ state.wire108;
        state.wire108 = state.wire108 & ~state.wire20;
        state.wire75 = state.wire75 & ~state.wire10;
        state.wire75 = state.wire87 ^ state.wire75;
        // wire163 and wire75 both get wire75 & ~wire20 here. wire163 reads the value before wire75
        // is overwritten with the same result.
        state.wire163 = state.wire75 & ~state.wire20;
        state.wire75 = state.wire75 & ~state.wire20;
        state.wire103 = state.wire36 ^ state.wire47;
        state.wire126 = state.wire103 & ~state.wire10;
        // wire47 & ~(wire36 & wire47) is wire47 & ~wire36. This wire115 updates wire71 and wire111
        // before being replaced by wire10 | wire162.
        state.wire162 = state.wire36 & state.wire47;
        state.wire115 = state.wire47 & ~state.wire162;
        state.wire71 = state.wire115 ^ state.wire71;
        state.wire125 = state.wire10 | state.wire115;
        state.wire125 = state.wire87 ^ state.wire125;
        state.wire125 = state.wire125 ^ state.wire20;
        state.wire111 = state.wire115 ^ state.wire111;
        state.wire134 = state.wire111 & ~state.wire20;
        state.wire75 = state.wire111 ^ state.wire75;
        state.wire27 = state.wire162 ^ state.wire27;
        state.wire160 = state.wire27 ^ state.wire160;
        state.wire92 = state.wire162 & ~state.wire10;
        state.wire92 = state.wire92 & ~state.wire20;
        state.wire92 = state.wire115 ^ state.wire92;
        state.wire115 = state.wire10 | state.wire162;
        state.wire67 = state.wire47 | state.wire36;
        state.wire114 = state.wire67 & ~state.wire10;
        // With the next step wire123 becomes wire10 & ~wire67, which is then XORed with wire20.
        state.wire123 = state.wire10 | state.wire67;
        state.wire123 = state.wire67 ^ state.wire123;
        state.wire123 = state.wire123 ^ state.wire20;
        state.wire59 = state.wire10 | state.wire67;
        state.wire59 = state.wire87 ^ state.wire59;
        // wire72 still holds wire47 | wire20, set right after the wire20 update.
        state.wire72 = state.wire59 ^ state.wire72;
        state.wire59 = state.wire67 & ~state.wire10;
        state.wire59 = state.wire162 ^ state.wire59;
        state.wire59 = state.wire59 & ~state.wire20;
        state.wire87 = state.wire67 & ~state.wire47;
        state.wire163 = state.wire87 ^ state.wire163;
        state.wire126 = state.wire87 ^ state.wire126;
        state.wire128 = state.wire126 ^ state.wire128;
        state.wire126 = state.wire20 & ~state.wire126;
        state.wire126 = state.wire111 ^ state.wire126;
        state.wire111 = state.wire10 | state.wire87;
        state.wire111 = state.wire162 ^ state.wire111;
        state.wire134 = state.wire111 ^ state.wire134;
        state.wire114 = state.wire87 ^ state.wire114;
        state.wire114 = state.wire20 | state.wire114;
        state.wire114 = state.wire27 ^ state.wire114;
        state.wire67 = state.wire10 | state.wire67;
        state.wire67 = state.wire103 ^ state.wire67;
        state.wire59 = state.wire67 ^ state.wire59;
        // wire45 is read one last time as the old mask, together with wire78 and wire69 at their
        // values from the start of the call, before all three are reassigned below.
        state.wire45 = state.wire78 & state.wire45;
        state.wire45 = state.wire69 ^ state.wire45;
        state.wire86 = state.wire45 | state.wire86;
        state.wire86 = state.wire131 ^ state.wire86;
        // wire6 is refreshed here. Together with wire31, wire3, wire17, wire13 and wire63 it
        // drives partials that are gathered into wire4 much later.
        state.wire6 = state.wire86 ^ state.wire6;
        state.wire86 = state.wire31 & state.wire6;
        state.wire131 = state.wire31 & ~state.wire86;
        state.wire131 = state.wire3 | state.wire131;
        state.wire131 = state.wire17 & state.wire131;
        state.wire73 = state.wire86 ^ state.wire73;
        state.wire73 = state.wire17 & ~state.wire73;
        state.wire133 = state.wire73 ^ state.wire133;
        state.wire133 = state.wire63 | state.wire133;
        // With the next step wire73 becomes wire86 & wire3, where wire86 is wire31 & wire6.
        state.wire73 = state.wire86 & ~state.wire3;
        state.wire73 = state.wire86 ^ state.wire73;
        state.wire86 = state.wire17 & state.wire73;
        state.wire73 = state.wire17 & ~state.wire73;
        state.wire45 = state.wire6 ^ state.wire31;
        state.wire69 = state.wire3 | state.wire45;
        // With the next step wire78 becomes wire3 & ~wire45. For wire3=0101 and wire45=0011 the OR
        // is 0111, and 0111 ^ 0011 = 0100.
        state.wire78 = state.wire3 | state.wire45;
        state.wire78 = state.wire45 ^ state.wire78;
        state.wire78 = state.wire17 & ~state.wire78;
        // wire45 ^ (wire45 & ~wire3) leaves wire45 & wire3.
        state.wire67 = state.wire45 & ~state.wire3;
        state.wire67 = state.wire45 ^ state.wire67;
        state.wire86 = state.wire67 ^ state.wire86;
        state.wire131 = state.wire67 ^ state.wire131;
        state.wire85 = state.wire45 ^ state.wire85;
        state.wire78 = state.wire85 ^ state.wire78;
        state.wire78 = state.wire13 | state.wire78;
        state.wire78 = state.wire131 ^ state.wire78;
        state.wire78 = state.wire63 | state.wire78;
        state.wire131 = state.wire17 & state.wire85;
        state.wire85 = state.wire85 & ~state.wire17;
        state.wire45 = state.wire3 | state.wire45;
        state.wire45 = state.wire6 ^ state.wire45;
        state.wire67 = state.wire6 & ~state.wire31;
        state.wire67 = state.wire67 ^ state.wire3;
        state.wire85 = state.wire67 ^ state.wire85;
        state.wire103 = state.wire3 | state.wire6;
        state.wire103 = state.wire17 & ~state.wire103;
        state.wire103 = state.wire45 ^ state.wire103;
        state.wire103 = state.wire103 & ~state.wire13;
        state.wire45 = state.wire6 | state.wire31;
        state.wire27 = state.wire17 & state.wire45;
        state.wire27 = state.wire67 ^ state.wire27;
        state.wire103 = state.wire27 ^ state.wire103;
        state.wire45 = state.wire45 & ~state.wire31;
        state.wire131 = state.wire45 ^ state.wire131;
        state.wire131 = state.wire13 | state.wire131;
        state.wire131 = state.wire86 ^ state.wire131;
        state.wire131 = state.wire63 & state.wire131;
        // wire65 and wire60 are refreshed from wire6. wire60 and wire2 then select among the
        // wire10/wire36/wire47 partials, and the results update wire21, wire0 and wire22.
        state.wire65 = state.wire6 | state.wire65;
        state.wire65 = state.wire97 ^ state.wire65;
        state.wire60 = state.wire65 ^ state.wire60;
        state.wire65 = state.wire25 | state.wire60;
        state.wire128 = state.wire60 & ~state.wire128;
        state.wire128 = state.wire75 ^ state.wire128;
        state.wire71 = state.wire60 & state.wire71;
        state.wire71 = state.wire108 ^ state.wire71;
        state.wire71 = state.wire71 | state.wire52;
        state.wire108 = state.wire60 & ~state.wire2;
        state.wire75 = state.wire2 | state.wire108;
        state.wire94 = state.wire60 & ~state.wire94;
        state.wire94 = state.wire134 ^ state.wire94;
        state.wire115 = state.wire60 & ~state.wire115;
        state.wire115 = state.wire163 ^ state.wire115;
        state.wire115 = state.wire52 | state.wire115;
        state.wire163 = state.wire2 | state.wire60;
        state.wire92 = state.wire60 & state.wire92;
        state.wire92 = state.wire125 ^ state.wire92;
        state.wire71 = state.wire92 ^ state.wire71;
        state.wire21 = state.wire71 ^ state.wire21;
        state.wire59 = state.wire60 & ~state.wire59;
        state.wire59 = state.wire126 ^ state.wire59;
        state.wire115 = state.wire59 ^ state.wire115;
        // wire115 takes a final XOR with wire31 and is later combined with wire89 and with
        // wire134.
        state.wire115 = state.wire115 ^ state.wire31;
        state.wire59 = state.wire60 & state.wire2;
        state.wire126 = state.wire2 & ~state.wire60;
        state.wire71 = state.wire25 & ~state.wire126;
        state.wire92 = state.wire2 & ~state.wire126;
        state.wire72 = state.wire60 & state.wire72;
        state.wire72 = state.wire123 ^ state.wire72;
        state.wire72 = state.wire52 | state.wire72;
        state.wire72 = state.wire94 ^ state.wire72;
        state.wire0 = state.wire72 ^ state.wire0;
        state.wire160 = state.wire60 & state.wire160;
        state.wire160 = state.wire114 ^ state.wire160;
        state.wire160 = state.wire160 & ~state.wire52;
        state.wire160 = state.wire128 ^ state.wire160;
        state.wire22 = state.wire160 ^ state.wire22;
        state.wire160 = state.wire60 ^ state.wire2;
        state.wire127 = state.wire6 | state.wire127;
        state.wire127 = state.wire80 ^ state.wire127;
        state.wire37 = state.wire127 ^ state.wire37;
        state.wire127 = state.wire6 & ~state.wire3;
        state.wire127 = state.wire31 ^ state.wire127;
        state.wire73 = state.wire127 ^ state.wire73;
        // With the next step wire127 becomes wire3 & ~wire6.
        state.wire127 = state.wire3 | state.wire6;
        state.wire127 = state.wire6 ^ state.wire127;
        state.wire80 = state.wire17 & ~state.wire127;
        state.wire80 = state.wire69 ^ state.wire80;
        state.wire80 = state.wire13 | state.wire80;
        // wire137 and wire23 are refreshed from wire6. wire23 then gates the wire15/wire32
        // partials, whose results update wire29, wire9, wire14 and wire84.
        state.wire137 = state.wire6 | state.wire137;
        state.wire137 = state.wire152 ^ state.wire137;
        state.wire23 = state.wire137 ^ state.wire23;
        state.wire151 = state.wire23 & state.wire151;
        state.wire151 = state.wire116 ^ state.wire151;
        state.wire151 = state.wire62 & state.wire151;
        state.wire157 = state.wire23 & state.wire157;
        state.wire157 = state.wire79 ^ state.wire157;
        state.wire157 = state.wire157 | state.wire62;
        state.wire76 = state.wire23 & state.wire76;
        state.wire76 = state.wire139 ^ state.wire76;
        state.wire76 = state.wire62 | state.wire76;
        state.wire120 = state.wire23 & state.wire120;
        state.wire120 = state.wire91 ^ state.wire120;
        state.wire120 = state.wire120 & ~state.wire62;
        state.wire161 = state.wire23 & state.wire161;
        state.wire161 = state.wire113 ^ state.wire161;
        state.wire76 = state.wire161 ^ state.wire76;
        state.wire29 = state.wire76 ^ state.wire29;
        state.wire164 = state.wire23 & ~state.wire164;
        state.wire164 = state.wire142 ^ state.wire164;
        state.wire157 = state.wire164 ^ state.wire157;
        state.wire9 = state.wire157 ^ state.wire9;
        // With the next step wire157 becomes wire22 & wire9. For wire22=0110 and wire9=0011: 0110
        // & 1100 = 0100, and 0110 ^ 0100 = 0010.
        state.wire157 = state.wire22 & ~state.wire9;
        state.wire157 = state.wire22 ^ state.wire157;
        state.wire142 = state.wire9 | state.wire22;
        state.wire76 = state.wire22 ^ state.wire9;
        state.wire161 = state.wire22 & ~state.wire9;
        state.wire151 = state.wire164 ^ state.wire151;
        state.wire14 = state.wire151 ^ state.wire14;
        state.wire110 = state.wire23 & state.wire110;
        state.wire110 = state.wire150 ^ state.wire110;
        state.wire120 = state.wire110 ^ state.wire120;
        state.wire84 = state.wire120 ^ state.wire84;
        state.wire120 = state.wire22 | state.wire84;
        state.wire110 = state.wire22 & ~state.wire84;
        // wire64 and wire58 are refreshed from wire6. The pairings of wire58 with wire18 and
        // wire30 below are reused once wire4 is refreshed.
        state.wire64 = state.wire64 & ~state.wire6;
        state.wire64 = state.wire145 ^ state.wire64;
        state.wire58 = state.wire64 ^ state.wire58;
        state.wire64 = state.wire30 & state.wire58;
        state.wire145 = state.wire18 ^ state.wire58;
        state.wire150 = state.wire30 & state.wire145;
        state.wire151 = state.wire18 & ~state.wire58;
        state.wire164 = state.wire58 | state.wire151;
        state.wire113 = state.wire18 | state.wire58;
        state.wire91 = state.wire58 & ~state.wire18;
        // wire91 is wire58 & ~wire18, so wire139 = wire58 & ~wire91 equals wire58 & wire18.
        state.wire139 = state.wire58 & ~state.wire91;
        state.wire79 = state.wire49 & ~state.wire91;
        state.wire116 = state.wire6 & ~state.wire3;
        state.wire137 = state.wire116 & ~state.wire17;
        state.wire137 = state.wire13 | state.wire137;
        state.wire137 = state.wire85 ^ state.wire137;
        state.wire133 = state.wire137 ^ state.wire133;
        // wire28 is refreshed from the wire133 chain. It then gates the wire140, wire89, wire95
        // and wire93 partials from the wire32 block, and the results update wire46, wire24 and
        // wire41.
        state.wire28 = state.wire133 ^ state.wire28;
        state.wire140 = state.wire28 & ~state.wire140;
        state.wire140 = state.wire136 ^ state.wire140;
        state.wire46 = state.wire140 ^ state.wire46;
        state.wire140 = state.wire46 & ~state.wire0;
        state.wire136 = state.wire14 | state.wire46;
        state.wire133 = state.wire46 & state.wire0;
        state.wire89 = state.wire28 & ~state.wire89;
        state.wire89 = state.wire158 ^ state.wire89;
        state.wire89 = state.wire89 ^ state.wire6;
        state.wire158 = state.wire89 & state.wire115;
        state.wire95 = state.wire28 & ~state.wire95;
        state.wire95 = state.wire107 ^ state.wire95;
        // This is the second refresh of wire24 in the call, and the wire39 block below combines
        // this new value.
        state.wire24 = state.wire95 ^ state.wire24;
        state.wire95 = state.wire24 & ~state.wire22;
        state.wire107 = state.wire22 | state.wire24;
        state.wire93 = state.wire28 & state.wire93;
        state.wire93 = state.wire159 ^ state.wire93;
        state.wire41 = state.wire93 ^ state.wire41;
        state.wire93 = state.wire41 & ~state.wire9;
        state.wire159 = state.wire9 | state.wire41;
        state.wire116 = state.wire17 & state.wire116;
        state.wire116 = state.wire127 ^ state.wire116;
        state.wire116 = state.wire13 | state.wire116;
        state.wire116 = state.wire73 ^ state.wire116;
        state.wire131 = state.wire116 ^ state.wire131;
        // wire4 is refreshed here. The steps down to wire5 pair it with wire58, wire18, wire91,
        // wire151, wire164, wire135 and wire16.
        state.wire4 = state.wire131 ^ state.wire4;
        state.wire131 = state.wire4 & ~state.wire113;
        state.wire131 = state.wire30 & state.wire131;
        state.wire73 = state.wire4 & ~state.wire58;
        state.wire73 = state.wire30 | state.wire73;
        state.wire113 = state.wire113 ^ state.wire4;
        state.wire131 = state.wire113 ^ state.wire131;
        state.wire127 = state.wire4 & state.wire18;
        state.wire127 = state.wire58 ^ state.wire127;
        state.wire127 = state.wire30 & state.wire127;
        state.wire137 = state.wire4 & ~state.wire91;
        state.wire137 = state.wire151 ^ state.wire137;
        state.wire85 = state.wire30 & state.wire137;
        state.wire85 = state.wire139 ^ state.wire85;
        state.wire152 = state.wire4 & state.wire164;
        state.wire152 = state.wire18 ^ state.wire152;
        state.wire64 = state.wire152 ^ state.wire64;
        state.wire64 = state.wire49 & state.wire64;
        state.wire152 = state.wire135 | state.wire4;
        state.wire69 = state.wire16 | state.wire152;
        state.wire152 = state.wire16 | state.wire152;
        state.wire152 = state.wire4 ^ state.wire152;
        state.wire128 = state.wire4 & ~state.wire18;
        state.wire128 = state.wire145 ^ state.wire128;
        state.wire114 = state.wire30 & state.wire128;
        state.wire128 = state.wire128 & ~state.wire30;
        state.wire72 = state.wire4 & ~state.wire139;
        state.wire72 = state.wire58 ^ state.wire72;
        state.wire94 = state.wire4 & state.wire135;
        state.wire123 = state.wire94 & ~state.wire18;
        state.wire123 = state.wire118 ^ state.wire123;
        state.wire123 = state.wire123 & ~state.wire105;
        state.wire125 = state.wire94 & ~state.wire16;
        state.wire134 = state.wire94 ^ state.wire16;
        state.wire134 = state.wire134 | state.wire18;
        state.wire134 = state.wire94 ^ state.wire134;
        state.wire134 = state.wire105 | state.wire134;
        // With the next step wire97 becomes wire91 | wire4, before it is masked by wire30 and
        // mixed with wire137.
        state.wire97 = state.wire4 & ~state.wire91;
        state.wire97 = state.wire91 ^ state.wire97;
        state.wire97 = state.wire97 & ~state.wire30;
        state.wire97 = state.wire137 ^ state.wire97;
        state.wire79 = state.wire97 ^ state.wire79;
        state.wire97 = state.wire135 ^ state.wire4;
        state.wire69 = state.wire97 ^ state.wire69;
        state.wire137 = state.wire18 & state.wire69;
        state.wire137 = state.wire105 | state.wire137;
        state.wire69 = state.wire18 & ~state.wire69;
        state.wire86 = state.wire16 | state.wire97;
        state.wire45 = state.wire86 | state.wire18;
        state.wire45 = state.wire152 ^ state.wire45;
        state.wire134 = state.wire45 ^ state.wire134;
        state.wire134 = state.wire37 & state.wire134;
        state.wire86 = state.wire86 & ~state.wire18;
        state.wire45 = state.wire4 & ~state.wire135;
        state.wire96 = state.wire45 ^ state.wire96;
        state.wire96 = state.wire96 & ~state.wire105;
        state.wire152 = state.wire45 ^ state.wire16;
        state.wire45 = state.wire4 & ~state.wire45;
        state.wire45 = state.wire16 | state.wire45;
        state.wire45 = state.wire94 ^ state.wire45;
        state.wire45 = state.wire18 & ~state.wire45;
        state.wire45 = state.wire97 ^ state.wire45;
        // With the next step wire27 becomes wire91 & ~wire4.
        state.wire27 = state.wire4 & state.wire91;
        state.wire27 = state.wire91 ^ state.wire27;
        state.wire27 = state.wire30 & ~state.wire27;
        state.wire27 = state.wire113 ^ state.wire27;
        state.wire64 = state.wire27 ^ state.wire64;
        state.wire27 = state.wire4 & ~state.wire18;
        state.wire27 = state.wire58 ^ state.wire27;
        state.wire128 = state.wire27 ^ state.wire128;
        state.wire128 = state.wire49 & ~state.wire128;
        state.wire113 = state.wire30 & ~state.wire27;
        state.wire113 = state.wire72 ^ state.wire113;
        state.wire113 = state.wire49 & state.wire113;
        // With the next step wire72 becomes wire145 | wire4, where wire145 still holds wire18 ^
        // wire58.
        state.wire72 = state.wire4 & ~state.wire145;
        state.wire72 = state.wire145 ^ state.wire72;
        state.wire150 = state.wire72 ^ state.wire150;
        state.wire150 = state.wire49 & ~state.wire150;
        state.wire150 = state.wire85 ^ state.wire150;
        state.wire150 = state.wire43 | state.wire150;
        state.wire72 = state.wire30 & ~state.wire72;
        state.wire85 = state.wire4 & ~state.wire151;
        state.wire85 = state.wire145 ^ state.wire85;
        state.wire85 = state.wire30 | state.wire85;
        state.wire85 = state.wire27 ^ state.wire85;
        state.wire113 = state.wire85 ^ state.wire113;
        state.wire150 = state.wire113 ^ state.wire150;
        // This is the second update of wire5, and wire136 is masked with the new value right away.
        state.wire5 = state.wire150 ^ state.wire5;
        state.wire136 = state.wire5 & state.wire136;
        state.wire150 = state.wire4 & ~state.wire18;
        state.wire150 = state.wire139 ^ state.wire150;
        // With the next step wire139 becomes wire150 | wire30.
        state.wire139 = state.wire30 & ~state.wire150;
        state.wire139 = state.wire150 ^ state.wire139;
        state.wire150 = state.wire4 & state.wire58;
        state.wire150 = state.wire145 ^ state.wire150;
        state.wire145 = state.wire30 & state.wire150;
        state.wire145 = state.wire18 ^ state.wire145;
        state.wire145 = state.wire49 & state.wire145;
        state.wire145 = state.wire127 ^ state.wire145;
        state.wire145 = state.wire43 | state.wire145;
        state.wire73 = state.wire150 ^ state.wire73;
        state.wire128 = state.wire73 ^ state.wire128;
        state.wire145 = state.wire128 ^ state.wire145;
        // wire39 is refreshed from the wire145 chain. The following steps combine it with the new
        // wire24, wire22 and wire84, and the results reach wire110, wire73, wire85, wire95,
        // wire113, wire107 and wire120.
        state.wire39 = state.wire145 ^ state.wire39;
        // With the next step wire128 becomes wire24 & wire39.
        state.wire145 = state.wire24 & ~state.wire39;
        state.wire128 = state.wire24 & ~state.wire145;
        state.wire107 = state.wire145 ^ state.wire107;
        state.wire107 = state.wire107 & ~state.wire84;
        state.wire107 = state.wire39 ^ state.wire107;
        state.wire73 = state.wire22 | state.wire145;
        state.wire73 = state.wire24 ^ state.wire73;
        state.wire73 = state.wire84 | state.wire73;
        state.wire150 = state.wire22 | state.wire145;
        state.wire127 = state.wire145 & ~state.wire22;
        state.wire113 = state.wire39 & ~state.wire24;
        state.wire85 = state.wire22 | state.wire113;
        state.wire27 = state.wire22 | state.wire113;
        state.wire27 = state.wire128 ^ state.wire27;
        state.wire128 = state.wire24 | state.wire113;
        state.wire85 = state.wire128 ^ state.wire85;
        state.wire85 = state.wire84 | state.wire85;
        state.wire128 = state.wire128 & ~state.wire22;
        state.wire128 = state.wire39 ^ state.wire128;
        state.wire85 = state.wire128 ^ state.wire85;
        state.wire113 = state.wire113 & ~state.wire22;
        state.wire113 = state.wire145 ^ state.wire113;
        state.wire110 = state.wire113 ^ state.wire110;
        state.wire113 = state.wire24 | state.wire39;
        state.wire95 = state.wire113 ^ state.wire95;
        state.wire113 = state.wire84 & ~state.wire95;
        state.wire113 = state.wire39 ^ state.wire113;
        state.wire73 = state.wire95 ^ state.wire73;
        state.wire95 = state.wire39 ^ state.wire22;
        state.wire145 = state.wire95 | state.wire84;
        state.wire145 = state.wire127 ^ state.wire145;
        state.wire95 = state.wire95 | state.wire84;
        state.wire95 = state.wire27 ^ state.wire95;
        state.wire27 = state.wire39 ^ state.wire24;
        state.wire150 = state.wire27 ^ state.wire150;
        state.wire120 = state.wire150 ^ state.wire120;
        state.wire150 = state.wire4 & state.wire164;
        state.wire72 = state.wire150 ^ state.wire72;
        state.wire72 = state.wire49 & state.wire72;
        state.wire72 = state.wire131 ^ state.wire72;
        state.wire72 = state.wire72 & ~state.wire43;
        state.wire72 = state.wire79 ^ state.wire72;
        // wire57 is refreshed here, and several results below repeat the same AND. wire131,
        // wire150 and wire128 all become wire57 & wire29, and wire72 and wire79 both become wire57
        // & ~wire29.
        state.wire57 = state.wire72 ^ state.wire57;
        state.wire72 = state.wire57 & ~state.wire29;
        state.wire79 = state.wire57 & ~state.wire29;
        state.wire131 = state.wire57 & state.wire29;
        state.wire150 = state.wire57 & state.wire29;
        state.wire27 = state.wire57 & state.wire21;
        state.wire127 = state.wire29 ^ state.wire57;
        state.wire127 = state.wire21 & state.wire127;
        state.wire128 = state.wire57 & state.wire29;
        state.wire164 = state.wire4 & state.wire164;
        state.wire164 = state.wire151 ^ state.wire164;
        state.wire114 = state.wire164 ^ state.wire114;
        state.wire114 = state.wire49 & ~state.wire114;
        state.wire114 = state.wire139 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire43;
        state.wire114 = state.wire64 ^ state.wire114;
        // wire44 is written only here in this transform, from the wire114 chain.
        state.wire44 = state.wire114 ^ state.wire44;
        // wire114 = wire135 & ~wire4, so wire64 = wire114 | wire4 is wire135 | wire4.
        state.wire114 = state.wire135 & ~state.wire4;
        state.wire64 = state.wire114 | state.wire4;
        state.wire139 = state.wire64 & ~state.wire16;
        state.wire139 = state.wire135 ^ state.wire139;
        state.wire86 = state.wire139 ^ state.wire86;
        state.wire137 = state.wire86 ^ state.wire137;
        state.wire134 = state.wire137 ^ state.wire134;
        // wire134 takes a final XOR with wire3 and is paired with wire115 on the next steps.
        // wire137 and wire164 both get wire115 | wire134, and wire86 and wire151 both get wire134
        // & ~wire115.
        state.wire134 = state.wire134 ^ state.wire3;
        state.wire137 = state.wire115 | state.wire134;
        state.wire86 = state.wire134 & ~state.wire115;
        state.wire164 = state.wire115 | state.wire134;
        state.wire151 = state.wire134 & ~state.wire115;
        state.wire69 = state.wire139 ^ state.wire69;
        state.wire64 = state.wire64 & ~state.wire16;
        state.wire64 = state.wire64 & ~state.wire18;
        state.wire64 = state.wire125 ^ state.wire64;
        state.wire64 = state.wire37 & ~state.wire64;
        state.wire141 = state.wire114 ^ state.wire141;
        state.wire141 = state.wire141 | state.wire18;
        state.wire141 = state.wire16 ^ state.wire141;
        state.wire141 = state.wire105 | state.wire141;
        state.wire125 = state.wire16 | state.wire114;
        state.wire125 = state.wire135 ^ state.wire125;
        state.wire91 = state.wire18 & state.wire125;
        state.wire91 = state.wire152 ^ state.wire91;
        state.wire91 = state.wire91 & ~state.wire105;
        state.wire91 = state.wire45 ^ state.wire91;
        state.wire125 = state.wire125 & ~state.wire18;
        state.wire125 = state.wire97 ^ state.wire125;
        state.wire141 = state.wire125 ^ state.wire141;
        // With the next step wire125 becomes wire114 & wire16.
        state.wire125 = state.wire114 & ~state.wire16;
        state.wire125 = state.wire114 ^ state.wire125;
        state.wire125 = state.wire18 & state.wire125;
        state.wire125 = state.wire118 ^ state.wire125;
        state.wire123 = state.wire125 ^ state.wire123;
        state.wire123 = state.wire37 & ~state.wire123;
        state.wire123 = state.wire91 ^ state.wire123;
        // wire26 is refreshed from the wire123 chain, and the last steps record its pairings with
        // wire14. wire123 and wire125 both get wire26 & ~wire14, and wire118 and wire45 both get
        // wire26 & wire14.
        state.wire26 = state.wire123 ^ state.wire26;
        state.wire123 = state.wire26 & ~state.wire14;
        state.wire91 = state.wire14 ^ state.wire26;
        state.wire125 = state.wire26 & ~state.wire14;
        state.wire118 = state.wire26 & state.wire14;
        state.wire45 = state.wire26 & state.wire14;
        // wire67, the last word written, becomes wire97 ^ (wire16 | wire114). Nothing is returned,
        // and every result stays in the state fields for whatever reads the state next.
        state.wire67 = state.wire16 | state.wire114;
        state.wire67 = state.wire97 ^ state.wire67;
    }
}
