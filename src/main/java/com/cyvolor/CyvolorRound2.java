/*
 * Advances the bitsliced words of a shared CyvolorState through one fixed Boolean circuit.
 * transform ignores both byte arrays and reaches its data only through the state given to the
 * constructor, so that object must be set before transform runs. The circuit is a series of
 * chains. A chain mixes a few words through scratch words and then XORs its result into one state
 * word, and that freshly updated word becomes the selector or mask for the next chain. Scratch
 * names are reused many times, so statement order decides which value each read sees, and a second
 * call starts from whatever words the first call left.
 */
package com.cyvolor;

/**
 * Applies one fixed sequence of AND, OR, XOR and AND-NOT gates to the words of a CyvolorState.
 * Each bit position of a word is an independent lane, so every statement evaluates the same gate
 * for all lanes at once. There are no branches and no indexing that depend on word values, so the
 * same operations run for every input.
 */
final class CyvolorRound2 implements BlockTransform {

    /**
     * The state object is shared, not copied. The round reads and writes its fields directly, so
     * any other holder of the same CyvolorState sees every update, including the intermediate
     * values left behind.
     */
    private CyvolorState state;

    /**
     * No null check is made here: building with null succeeds, and transform then throws
     * NullPointerException at its first field read. Since the reference is kept as given, every
     * later transform call acts on this one state.
     */
    CyvolorRound2(CyvolorState state){
        this.state = state;
    }

    // Updates the shared bitsliced words in place; the byte buffers are not used by this round.
    @Override
    public final void transform(byte[] input, byte[] output) {

        // Each of these three steps reads the w83 just written, so they must run in this order;
        // together they leave w140 ^ (w164 & ~(w81 ^ w83)). One lane with w81=1, w83=0, w164=1,
        // w140=0: the XOR gives 1, the AND-NOT gives 1 & ~1 = 0, and the last XOR gives 0.
        state.w83 = state.w81 ^ state.w83 ;
        state.w83 = state.w164 & ~state.w83;
        state.w83 = state.w140 ^ state.w83 ;
        // w14 absorbs that value before anything else reads it. The statements that follow build
        // scratch words mostly from the new w14 with w26 and w63, plus w46; w147 and w85 also take
        // in terms here, and many of these words wait until w55 is known further down.
        state.w14 = state.w83 ^ state.w14 ;
        // w83 is reused: from here until it is XORed with w178 in the w0 chain it holds w46 | w14,
        // since no statement in between assigns it.
        state.w83 = state.w46 | state.w14 ;
        // w140 and w81 become scratch. w140 = w63 | w14 is read for w153 and w178 and only then
        // replaced; w81 = w14 & w63 feeds w34 and the next w140 before its own replacement.
        state.w140 = state.w63 | state.w14 ;
        state.w81 = state.w14 & state.w63 ;
        state.w34 = state.w26 & state.w81 ;
        state.w155 = state.w63 ^ state.w14 ;
        // w153 ends as (w63 | w14) ^ (w26 & ~(w63 ^ w14)). Lane w63=1, w14=0, w26=0: w155=1, the
        // masked term is 0 & ~1 = 0, so w153 = 1 ^ 0 = 1.
        state.w153 = state.w26 & ~state.w155;
        state.w153 = state.w140 ^ state.w153 ;
        // These two steps reduce to w155 & ~w26: where w26 is 1 the AND gives w155 and the XOR
        // cancels it. Lane w155=1, w26=1: 1 ^ 1 = 0.
        state.w45 = state.w26 & state.w155 ;
        state.w45 = state.w155 ^ state.w45 ;
        state.w160 = state.w26 & ~state.w155;
        state.w95 = state.w155 ^ state.w26 ;
        state.w58 = state.w26 & ~state.w14;
        // w178 must be formed here, while w140 still holds w63 | w14; the statement after next
        // overwrites w140.
        state.w178 = state.w26 & state.w14 ;
        state.w178 = state.w140 ^ state.w178 ;
        // Combined with w81 = w14 & w63, the new w140 equals w14 & (w26 ^ w63). Lane w14=1, w26=1,
        // w63=1: (1 & 1) ^ (1 & 1) = 0.
        state.w140 = state.w26 & state.w14 ;
        state.w140 = state.w81 ^ state.w140 ;
        // Both reads of the earlier w81 are done, so w81 is free to hold w14 & w46; it is next
        // read as the mask in w5 & ~w81 once w5 is formed.
        state.w81 = state.w14 & state.w46 ;
        // w179 = w63 & ~w14, and w181 = w179 | w14 is the same as w63 | w14. Lane w63=1, w14=0:
        // w179=1, w181=1; lane w63=0, w14=1: w179=0, w181=1.
        state.w179 = state.w63 & ~state.w14;
        state.w180 = state.w26 & ~state.w179;
        state.w181 = state.w179 | state.w14 ;
        state.w182 = state.w26 & state.w181 ;
        state.w182 = state.w179 ^ state.w182 ;
        // w147 is an incoming word; it takes w63 | w14 in here and keeps that until it is selected
        // by w55 further down.
        state.w147 = state.w181 ^ state.w147 ;
        // The right side reads the old w181 before the assignment, so w181 becomes (w63 ^ w14) ^
        // (w26 & (w63 | w14)); likewise the w179 step just below reads w63 & ~w14 before replacing
        // it.
        state.w181 = state.w26 & state.w181 ;
        state.w181 = state.w155 ^ state.w181 ;
        state.w179 = state.w26 & ~state.w179;
        // w155 is replaced only after its last read as w63 ^ w14; from now on it holds w63 ^ (w26
        // & w14), which the w55 group reads.
        state.w155 = state.w26 & state.w14 ;
        state.w155 = state.w63 ^ state.w155 ;
        state.w183 = state.w26 & ~state.w14;
        // w184 = w14 & ~w63, and w185 = w14 & ~w184 reduces to w14 & w63. Lane w14=1, w63=0:
        // w184=1, w185=0; lane w14=1, w63=1: w184=0, w185=1.
        state.w184 = state.w14 & ~state.w63;
        state.w185 = state.w14 & ~state.w184;
        state.w180 = state.w185 ^ state.w180 ;
        // w85 is an incoming word that takes w14 & w63 in here; once w44 is formed it is reduced
        // to w44 & ~w85 and later XORed with the w55 terms.
        state.w85 = state.w185 ^ state.w85 ;
        state.w185 = state.w26 & ~state.w184;
        state.w185 = state.w184 ^ state.w185 ;
        state.w183 = state.w184 ^ state.w183 ;
        state.w186 = state.w26 & ~state.w184;
        state.w186 = state.w14 ^ state.w186 ;
        state.w187 = state.w184 ^ state.w26 ;
        // A separate chain starts here and does not read w14. w32 is read as it came in; it is
        // only assigned far below, after its new value is formed in the w117 chain.
        state.w145 = state.w32 ^ state.w145 ;
        // w24 receives the chain's value through w107: w107 is updated first, and the updated
        // w107, not the incoming one, is XORed into w24.
        state.w188 = state.w145 & state.w149 ;
        state.w188 = state.w62 ^ state.w188 ;
        state.w188 = state.w28 & ~state.w188;
        state.w188 = state.w170 ^ state.w188 ;
        state.w107 = state.w188 ^ state.w107 ;
        state.w24 = state.w107 ^ state.w24 ;
        // The & ~w15 step uses w15 as it came in; w15 is assigned only in the w0 chain further
        // down, and steps after that see the new word.
        state.w120 = state.w145 ^ state.w120 ;
        state.w120 = state.w28 & ~state.w120;
        state.w120 = state.w77 ^ state.w120 ;
        state.w120 = state.w120 & ~state.w15;
        // w3 and w103 are each updated in turn, and the final XOR into w89 gives the word that
        // later selects between the w13 and w55 terms.
        state.w3 = state.w145 ^ state.w3 ;
        state.w103 = state.w3 ^ state.w103 ;
        state.w120 = state.w103 ^ state.w120 ;
        state.w89 = state.w120 ^ state.w89 ;
        // w1 keeps only the lanes where w129 is 0, with w129 as it came in; w129 is assigned in
        // the w25 block below, and reads after that see the new word. This masked w1 feeds the w41
        // and w71 chains before w1 is reused as scratch.
        state.w1 = state.w1 & ~state.w129;
        // After w30 is updated, many of the following steps AND a word with w30 or its complement
        // and then gate it by w4; w4 is still the incoming word here and is assigned only in the
        // last chain.
        state.w169 = state.w1 ^ state.w169 ;
        state.w109 = state.w169 ^ state.w109 ;
        state.w109 = state.w75 & ~state.w109;
        state.w109 = state.w8 ^ state.w109 ;
        state.w30 = state.w109 ^ state.w30 ;
        // w109 is free once its value is in w30 and now holds w152 ^ w30, which is read again when
        // w166 is formed.
        state.w109 = state.w152 ^ state.w30 ;
        state.w80 = state.w30 & ~state.w80;
        state.w141 = state.w30 & state.w141 ;
        state.w141 = state.w151 ^ state.w141 ;
        state.w141 = state.w4 & ~state.w141;
        state.w151 = state.w30 & ~state.w18;
        state.w151 = state.w27 ^ state.w151 ;
        state.w151 = state.w4 & state.w151 ;
        state.w27 = state.w30 & state.w49 ;
        state.w27 = state.w59 ^ state.w27 ;
        state.w144 = state.w30 & state.w144 ;
        state.w144 = state.w4 & state.w144 ;
        state.w144 = state.w80 ^ state.w144 ;
        // OR with w124 forces a lane to 1 where w124 is 1, so w144 keeps its computed value only
        // where w124 is 0. This w124 is still the incoming word; it is reassigned in the w55
        // chain, and the masks in the last chain see that new value. Lane w124=1 gives 1 whatever
        // w144 was.
        state.w144 = state.w124 | state.w144 ;
        state.w78 = state.w30 & state.w78 ;
        state.w78 = state.w138 ^ state.w78 ;
        state.w9 = state.w30 & state.w9 ;
        state.w9 = state.w4 & ~state.w9;
        state.w165 = state.w30 & ~state.w165;
        state.w165 = state.w152 ^ state.w165 ;
        state.w165 = state.w4 & ~state.w165;
        state.w165 = state.w78 ^ state.w165 ;
        state.w165 = state.w124 | state.w165 ;
        state.w52 = state.w30 & ~state.w52;
        state.w52 = state.w137 ^ state.w52 ;
        // w5 is assigned only here, so every later read of w5, including the products with w61 and
        // the w0 chain, sees this value.
        state.w141 = state.w52 ^ state.w141 ;
        state.w165 = state.w141 ^ state.w165 ;
        state.w5 = state.w165 ^ state.w5 ;
        state.w81 = state.w5 & ~state.w81;
        // Products of w5 and w24 follow: w165 = w5 & ~w24, w141 = w24 | w5, w52 = w141 & ~w24
        // (again w5 & ~w24), w137 = w5 & w24, w78 = w24 & ~w5. Lane w5=1, w24=0 gives 1, 1, 1, 0,
        // 0. These names are not assigned again until the w61 products read them.
        state.w165 = state.w5 & ~state.w24;
        state.w141 = state.w24 | state.w5 ;
        state.w52 = state.w141 & ~state.w24;
        state.w137 = state.w5 & state.w24 ;
        state.w78 = state.w24 & ~state.w5;
        state.w79 = state.w30 & state.w79 ;
        state.w79 = state.w106 ^ state.w79 ;
        state.w151 = state.w79 ^ state.w151 ;
        state.w151 = state.w124 | state.w151 ;
        state.w110 = state.w30 & ~state.w110;
        state.w110 = state.w116 ^ state.w110 ;
        state.w110 = state.w4 & state.w110 ;
        state.w110 = state.w27 ^ state.w110 ;
        state.w151 = state.w110 ^ state.w151 ;
        state.w44 = state.w151 ^ state.w44 ;
        // w44 was updated just above, so this keeps lanes where the new w44 is 1 and the earlier
        // w85 is 0.
        state.w85 = state.w44 & ~state.w85;
        state.w166 = state.w30 & state.w166 ;
        state.w166 = state.w19 ^ state.w166 ;
        state.w166 = state.w4 & state.w166 ;
        state.w166 = state.w109 ^ state.w166 ;

        state.w142 = state.w30 & ~state.w142;
        state.w142 = state.w118 ^ state.w142 ;
        state.w73 = state.w30 & ~state.w73;
        state.w73 = state.w69 ^ state.w73 ;
        state.w73 = state.w4 & ~state.w73;
        state.w73 = state.w142 ^ state.w73 ;
        // Unlike the nearby ORs with w124, this clears the lanes where w124 is 1, so w73 passes
        // only where w124 is 0.
        state.w73 = state.w73 & ~state.w124;
        state.w73 = state.w166 ^ state.w73 ;
        // w161 is updated here; from then on it is only read, serving as a mask or OR term in the
        // w117 chain.
        state.w161 = state.w73 ^ state.w161 ;
        // w73 now holds w161 | w134 and keeps it until the w117 chain XORs w147 into it; no
        // statement in between assigns w73.
        state.w73 = state.w161 | state.w134 ;

        state.w21 = state.w21 & ~state.w30;
        state.w21 = state.w138 ^ state.w21 ;
        state.w9 = state.w21 ^ state.w9 ;
        state.w144 = state.w9 ^ state.w144 ;
        state.w39 = state.w144 ^ state.w39 ;
        // Uses the w1 masked by w129 above; w41 then passes through w117 and w131, both still
        // incoming words, before reaching w25.
        state.w41 = state.w41 & ~state.w1;
        state.w41 = state.w117 & ~state.w41;
        state.w41 = state.w131 ^ state.w41 ;
        // w25 is updated through w128. The long block that follows treats the new w25 as the main
        // selector: many steps AND, AND-NOT or OR a word with w25, XOR in another word, and then
        // gate by w54, w76, w132, w56 or w42.
        state.w128 = state.w41 ^ state.w128 ;
        state.w25 = state.w128 ^ state.w25 ;
        // The same value is split by w54: w41 = w128 & ~w54 and w128 = w54 | w128. Lane w128=1,
        // w54=1: w41=0, w128=1; lane w128=1, w54=0: both are 1.
        state.w128 = state.w25 & ~state.w66;
        state.w128 = state.w35 ^ state.w128 ;
        state.w41 = state.w128 & ~state.w54;
        state.w128 = state.w54 | state.w128 ;
        // w131 is reused now that its incoming value was consumed by w41; it holds w157 ^ w25
        // until the w25 & ~w164 term replaces it.
        state.w131 = state.w157 ^ state.w25 ;
        state.w144 = state.w131 & ~state.w54;
        state.w111 = state.w131 ^ state.w111 ;
        state.w9 = state.w125 ^ state.w25 ;
        state.w9 = state.w9 & ~state.w54;
        state.w21 = state.w25 & state.w164 ;
        state.w21 = state.w35 ^ state.w21 ;
        state.w88 = state.w88 | state.w25 ;
        state.w88 = state.w31 ^ state.w88 ;
        state.w143 = state.w25 | state.w143 ;
        state.w143 = state.w104 ^ state.w143 ;
        state.w143 = state.w132 | state.w143 ;
        state.w104 = state.w57 ^ state.w25 ;
        state.w100 = state.w104 ^ state.w100 ;
        state.w104 = state.w25 & ~state.w164;
        state.w104 = state.w157 ^ state.w104 ;
        state.w90 = state.w90 | state.w25 ;
        state.w90 = state.w96 ^ state.w90 ;
        state.w31 = state.w68 | state.w25 ;
        state.w31 = state.w132 | state.w31 ;
        state.w138 = state.w25 & state.w35 ;
        state.w166 = state.w138 & ~state.w54;
        state.w142 = state.w25 & state.w12 ;
        state.w142 = state.w12 ^ state.w142 ;
        state.w144 = state.w142 ^ state.w144 ;
        state.w142 = state.w25 & ~state.w91;
        state.w142 = state.w35 ^ state.w142 ;
        state.w41 = state.w142 ^ state.w41 ;
        state.w41 = state.w76 | state.w41 ;
        state.w146 = state.w25 & state.w146 ;
        state.w146 = state.w126 ^ state.w146 ;
        state.w142 = state.w133 & ~state.w25;
        state.w142 = state.w92 ^ state.w142 ;
        state.w142 = state.w142 & ~state.w132;
        state.w142 = state.w113 ^ state.w142 ;
        // w56 gates with AND-NOT here and with AND elsewhere in the block; it is read as the
        // incoming word throughout, because it is first assigned only in the w117 chain.
        state.w142 = state.w56 & ~state.w142;
        state.w142 = state.w100 ^ state.w142 ;
        // w112 takes the chain value; it is not assigned again and later gates the w117 and w115
        // terms.
        state.w112 = state.w142 ^ state.w112 ;
        // w142 is reused for w25 & w12 & ~w54. w12 is read as the incoming word here; it is only
        // replaced near the end, by the w115 chain.
        state.w142 = state.w25 & state.w12 ;
        state.w142 = state.w142 & ~state.w54;
        state.w100 = state.w25 & ~state.w12;
        state.w100 = state.w35 ^ state.w100 ;
        state.w100 = state.w100 & ~state.w54;
        state.w100 = state.w104 ^ state.w100 ;
        state.w100 = state.w100 & ~state.w76;
        state.w100 = state.w21 ^ state.w100 ;
        // ORing with w42 sets lanes where w42 is 1, so w100 keeps its computed value only where
        // w42 is 0; w42 is never assigned in this round.
        state.w100 = state.w42 | state.w100 ;
        state.w21 = state.w25 & state.w126 ;
        state.w31 = state.w21 ^ state.w31 ;
        state.w31 = state.w56 & state.w31 ;
        state.w21 = state.w25 & ~state.w164;
        state.w21 = state.w139 ^ state.w21 ;
        state.w104 = state.w54 | state.w21 ;
        state.w142 = state.w21 ^ state.w142 ;
        state.w150 = state.w150 | state.w25 ;
        state.w150 = state.w87 ^ state.w150 ;
        state.w150 = state.w150 & ~state.w132;
        state.w150 = state.w88 ^ state.w150 ;
        state.w88 = state.w25 & state.w164 ;
        state.w88 = state.w139 ^ state.w88 ;
        state.w9 = state.w88 ^ state.w9 ;
        state.w9 = state.w76 | state.w9 ;
        state.w9 = state.w144 ^ state.w9 ;
        state.w9 = state.w9 | state.w42 ;
        state.w144 = state.w25 & state.w157 ;
        state.w144 = state.w139 ^ state.w144 ;
        state.w65 = state.w25 & state.w65 ;
        state.w65 = state.w70 ^ state.w65 ;
        state.w143 = state.w65 ^ state.w143 ;
        state.w65 = state.w25 & ~state.w139;
        state.w65 = state.w157 ^ state.w65 ;
        state.w148 = state.w65 ^ state.w148 ;
        state.w166 = state.w65 ^ state.w166 ;
        state.w166 = state.w166 & ~state.w76;
        state.w57 = state.w57 | state.w25 ;
        state.w57 = state.w70 ^ state.w57 ;
        state.w57 = state.w132 | state.w57 ;
        state.w57 = state.w90 ^ state.w57 ;
        state.w57 = state.w56 & state.w57 ;
        state.w57 = state.w143 ^ state.w57 ;
        // w51 takes this chain's value; nothing below reads or writes w51.
        state.w51 = state.w57 ^ state.w51 ;
        state.w57 = state.w25 & state.w12 ;
        state.w57 = state.w91 ^ state.w57 ;
        // w91 must be formed from the w57 just computed, before w57 is rewritten as w54 | w57 a
        // few steps later.
        state.w91 = state.w54 & ~state.w57;
        state.w91 = state.w65 ^ state.w91 ;
        state.w91 = state.w91 & ~state.w76;
        state.w91 = state.w142 ^ state.w91 ;
        state.w91 = state.w42 | state.w91 ;
        state.w57 = state.w54 | state.w57 ;
        state.w57 = state.w138 ^ state.w57 ;
        state.w57 = state.w76 | state.w57 ;
        state.w57 = state.w148 ^ state.w57 ;
        state.w57 = state.w57 & ~state.w42;
        state.w148 = state.w25 & ~state.w66;
        state.w148 = state.w54 | state.w148 ;
        state.w148 = state.w144 ^ state.w148 ;
        state.w41 = state.w148 ^ state.w41 ;
        state.w100 = state.w41 ^ state.w100 ;
        // w13 is updated, and the products below pair it with the incoming w134 and with w63
        // before w89 gates them.
        state.w13 = state.w100 ^ state.w13 ;
        // w100 = w13 ^ w134 and w148 = w134 & ~w13; w144 then keeps w148 only where w63 is 1.
        state.w100 = state.w13 ^ state.w134 ;
        state.w41 = state.w100 & ~state.w63;
        state.w148 = state.w134 & ~state.w13;
        state.w144 = state.w148 & state.w63 ;
        state.w138 = state.w134 & ~state.w13;
        // These two steps reduce to w13 & ~w134. Lane w13=1, w134=1: 1 ^ 1 = 0; lane w13=1,
        // w134=0: 1 ^ 0 = 1.
        state.w142 = state.w134 & state.w13 ;
        state.w142 = state.w13 ^ state.w142 ;
        state.w41 = state.w142 ^ state.w41 ;
        state.w41 = state.w89 & ~state.w41;
        state.w133 = state.w25 & ~state.w133;
        state.w133 = state.w126 ^ state.w133 ;
        state.w133 = state.w132 | state.w133 ;
        state.w133 = state.w146 ^ state.w133 ;
        state.w133 = state.w56 & ~state.w133;
        state.w133 = state.w150 ^ state.w133 ;
        // With w55 known, the scratch words built from w14, w26 and w63 at the top are now
        // selected by w55 and masked by w44 or w89. Apart from w85, which w44 has masked, no
        // statement between there and here assigns those scratch words, so each still holds its
        // original value.
        state.w55 = state.w133 ^ state.w55 ;
        // w140 here is still w14 & (w26 ^ w63); ANDing with w55 keeps it only where w55 is 1.
        state.w140 = state.w140 & state.w55 ;
        state.w140 = state.w153 ^ state.w140 ;
        state.w140 = state.w44 & ~state.w140;

        state.w179 = state.w55 | state.w179 ;
        state.w179 = state.w153 ^ state.w179 ;
        state.w85 = state.w179 ^ state.w85 ;
        state.w58 = state.w58 & ~state.w55;
        state.w58 = state.w147 ^ state.w58 ;
        state.w58 = state.w44 & state.w58 ;
        state.w179 = state.w180 & state.w55 ;
        state.w179 = state.w160 ^ state.w179 ;
        state.w140 = state.w179 ^ state.w140 ;
        state.w140 = state.w89 & ~state.w140;
        state.w140 = state.w85 ^ state.w140 ;
        // w86 takes this result and is not assigned again; it later gates the w32 products.
        state.w86 = state.w140 ^ state.w86 ;
        state.w140 = state.w55 & state.w147 ;
        state.w140 = state.w63 ^ state.w140 ;

        state.w187 = state.w55 & ~state.w187;
        state.w187 = state.w23 ^ state.w187 ;
        state.w187 = state.w44 & ~state.w187;
        state.w184 = state.w184 & state.w55 ;
        state.w184 = state.w182 ^ state.w184 ;
        state.w184 = state.w44 & ~state.w184;
        state.w184 = state.w140 ^ state.w184 ;
        state.w140 = state.w183 & state.w55 ;
        state.w140 = state.w185 ^ state.w140 ;
        state.w140 = state.w44 & state.w140 ;
        state.w185 = state.w55 | state.w63 ;
        state.w185 = state.w95 ^ state.w185 ;
        state.w182 = state.w55 & ~state.w95;
        state.w182 = state.w155 ^ state.w182 ;
        state.w182 = state.w44 & state.w182 ;
        state.w182 = state.w185 ^ state.w182 ;
        state.w186 = state.w186 & ~state.w55;
        state.w186 = state.w147 ^ state.w186 ;
        state.w180 = state.w55 & ~state.w180;
        state.w180 = state.w63 ^ state.w180 ;
        state.w187 = state.w180 ^ state.w187 ;
        state.w187 = state.w89 & ~state.w187;
        state.w187 = state.w182 ^ state.w187 ;
        // w56 is read here before any statement assigns it, so this is the incoming word. w187 is
        // now complete and is not written again; it is paired with w2 and then with w50 below.
        state.w187 = state.w187 ^ state.w56 ;
        state.w178 = state.w55 & ~state.w178;
        state.w178 = state.w95 ^ state.w178 ;
        state.w58 = state.w178 ^ state.w58 ;
        state.w34 = state.w34 & state.w55 ;
        state.w34 = state.w45 ^ state.w34 ;
        state.w140 = state.w34 ^ state.w140 ;
        state.w140 = state.w89 & ~state.w140;
        state.w140 = state.w184 ^ state.w140 ;
        // w37 takes this result; nothing below reads or writes it.
        state.w37 = state.w140 ^ state.w37 ;
        state.w183 = state.w183 & state.w55 ;
        state.w183 = state.w181 ^ state.w183 ;
        state.w183 = state.w44 & ~state.w183;
        state.w183 = state.w186 ^ state.w183 ;
        state.w183 = state.w89 & state.w183 ;
        state.w183 = state.w58 ^ state.w183 ;
        // w124 is updated here. Earlier steps read the incoming w124; steps from here on,
        // including the masks in the last chain, read this value.
        state.w124 = state.w183 ^ state.w124 ;
        // These steps still read the w25 from the top of its block; w25 is assigned a second time
        // only in the w117 chain.
        state.w96 = state.w25 & ~state.w96;
        state.w96 = state.w68 ^ state.w96 ;
        state.w96 = state.w96 & ~state.w132;
        state.w68 = state.w25 & ~state.w12;
        state.w68 = state.w139 ^ state.w68;
        state.w68 = state.w68 & state.w54;
        state.w68 = state.w131 ^ state.w68;
        state.w131 = state.w25 & ~state.w164;
        state.w131 = state.w125 ^ state.w131;
        state.w104 = state.w131 ^ state.w104;
        state.w166 = state.w104 ^ state.w166;
        state.w57 = state.w166 ^ state.w57;
        // w129 is updated; the masks built from w117 later read this new value, while the earlier
        // mask on w1 read the incoming one.
        state.w129 = state.w57 ^ state.w129;
        state.w125 = state.w25 & state.w125 ;
        state.w125 = state.w12 ^ state.w125 ;
        state.w125 = state.w54 | state.w125 ;
        state.w125 = state.w21 ^ state.w125 ;
        state.w125 = state.w125 & ~state.w76;
        state.w125 = state.w68 ^ state.w125 ;
        state.w91 = state.w125 ^ state.w91 ;
        state.w121 = state.w91 ^ state.w121 ;
        state.w91 = state.w121 | state.w17 ;
        state.w125 = state.w154 & ~state.w121;
        state.w66 = state.w25 & ~state.w66;
        state.w66 = state.w127 ^ state.w66 ;
        state.w128 = state.w66 ^ state.w128 ;
        state.w128 = state.w76 | state.w128 ;
        state.w128 = state.w111 ^ state.w128 ;
        state.w9 = state.w128 ^ state.w9 ;
        // w61 is updated; it is not assigned again, so every later read sees this value.
        state.w61 = state.w9 ^ state.w61 ;

        // Products of w61 follow, paired with w5, w24, w14 and w46 and with the w5/w24 products
        // w137, w78, w165, w52 and w141 formed earlier. They reuse scratch names from the w25
        // block.
        state.w9 = state.w61 & ~state.w5;
        state.w128 = state.w61 & state.w5 ;
        state.w128 = state.w24 ^ state.w128 ;
        state.w111 = state.w61 & state.w137 ;
        state.w66 = state.w61 & state.w5 ;
        state.w66 = state.w141 ^ state.w66 ;
        state.w127 = state.w14 & ~state.w61;
        state.w68 = state.w61 & ~state.w46;
        state.w21 = state.w61 & state.w78 ;
        state.w21 = state.w137 ^ state.w21 ;
        state.w57 = state.w61 & ~state.w5;
        state.w57 = state.w137 ^ state.w57 ;
        state.w166 = state.w61 & ~state.w24;
        state.w166 = state.w141 ^ state.w166 ;
        state.w104 = state.w52 ^ state.w61 ;
        // w131 = w61 | w14, and w139 = w131 & ~w14 reduces to w61 & ~w14; w186 = w61 & w14 and
        // w181 = w14 & ~w186 reduces to w14 & ~w61. Lane w61=1, w14=1: w131=1, w139=0, w186=1,
        // w181=0.
        state.w131 = state.w61 | state.w14 ;
        state.w139 = state.w131 & ~state.w14;
        state.w183 = state.w46 | state.w131;
        state.w58 = state.w131 & ~state.w46;
        state.w186 = state.w61 & state.w14 ;
        state.w181 = state.w14 & ~state.w186;
        state.w140 = state.w181 & ~state.w46;
        state.w184 = state.w46 | state.w181 ;
        state.w34 = state.w141 ^ state.w61 ;
        state.w45 = state.w61 & state.w5 ;
        state.w178 = state.w61 ^ state.w14 ;
        state.w95 = state.w61 & ~state.w137;
        state.w95 = state.w5 ^ state.w95 ;
        state.w52 = state.w61 & ~state.w52;
        state.w52 = state.w24 ^ state.w52 ;
        state.w182 = state.w61 & state.w78 ;
        state.w182 = state.w5 ^ state.w182 ;
        state.w180 = state.w61 & ~state.w14;
        state.w180 = state.w180 & ~state.w46;
        state.w147 = state.w61 & state.w165 ;
        state.w147 = state.w137 ^ state.w147 ;
        state.w185 = state.w61 & state.w5 ;
        state.w185 = state.w137 ^ state.w185 ;
        // w137 is reassigned only after every product above that reads the w5 & w24 value, so
        // moving this earlier would change w111, w21, w57, w95, w147 and w185.
        state.w137 = state.w25 & ~state.w12;
        state.w137 = state.w113 ^ state.w137 ;
        state.w96 = state.w137 ^ state.w96 ;
        state.w31 = state.w96 ^ state.w31 ;
        // w11 is updated, and the steps that follow choose between the w61 products by w11, then
        // mask by w53 and gate by w40. Neither w53 nor w40 is assigned in this round.
        state.w11 = state.w31 ^ state.w11 ;
        state.w31 = state.w11 & ~state.w5;
        state.w31 = state.w128 ^ state.w31 ;
        state.w182 = state.w182 & ~state.w11;
        state.w182 = state.w34 ^ state.w182 ;
        state.w34 = state.w111 & ~state.w11;
        state.w34 = state.w24 ^ state.w34 ;
        // AND-NOT w53 clears lanes where w53 is 1, while the OR with w53 elsewhere in this group
        // sets them; which form a term takes decides whether a w53 lane contributes 0 or 1.
        state.w34 = state.w34 & ~state.w53;
        state.w147 = state.w147 & ~state.w11;
        state.w147 = state.w45 ^ state.w147 ;
        state.w141 = state.w141 | state.w11 ;
        state.w141 = state.w66 ^ state.w141 ;
        state.w141 = state.w141 & ~state.w53;
        state.w66 = state.w185 & ~state.w11;
        state.w66 = state.w78 ^ state.w66 ;
        state.w66 = state.w66 & ~state.w53 ;
        state.w78 = state.w165 & ~state.w11;
        state.w78 = state.w185 ^ state.w78 ;
        state.w78 = state.w78 & ~state.w53;
        state.w78 = state.w147 ^ state.w78 ;
        // w40 gates the w78 combination: lanes where w40 is 0 give 0, and lanes where w40 is 1
        // give the complement of w78.
        state.w78 = state.w40 & ~state.w78;
        state.w147 = state.w11 & ~state.w5;
        state.w147 = state.w165 ^ state.w147 ;
        state.w165 = state.w21 & ~state.w11;
        state.w165 = state.w52 ^ state.w165 ;
        state.w66 = state.w165 ^ state.w66 ;
        state.w66 = state.w40 & ~state.w66;
        state.w165 = state.w39 & ~state.w11;
        state.w52 = state.w11 | state.w104 ;
        state.w52 = state.w52 & ~state.w53;
        state.w166 = state.w166 | state.w11 ;
        state.w166 = state.w57 ^ state.w166 ;
        state.w166 = state.w53 | state.w166 ;
        state.w166 = state.w31 ^ state.w166 ;
        state.w78 = state.w166 ^ state.w78 ;
        // w16 takes the first w11 combination; nothing below reads or writes w16. w78 is reused
        // right after for the next combination.
        state.w16 = state.w78 ^ state.w16 ;
        state.w78 = state.w11 & state.w9 ;
        state.w78 = state.w78 & ~state.w53;
        state.w78 = state.w147 ^ state.w78 ;
        state.w78 = state.w40 & ~state.w78;
        state.w147 = state.w95 & ~state.w11;
        state.w147 = state.w128 ^ state.w147 ;
        state.w52 = state.w147 ^ state.w52 ;
        state.w66 = state.w52 ^ state.w66 ;
        // w159 is updated and not assigned again; it later masks the w15 and w76 products.
        state.w159 = state.w66 ^ state.w159 ;
        state.w111 = state.w11 & ~state.w111;
        state.w111 = state.w95 ^ state.w111 ;
        state.w34 = state.w111 ^ state.w34 ;
        state.w104 = state.w11 & ~state.w104;
        state.w104 = state.w128 ^ state.w104 ;
        state.w141 = state.w104 ^ state.w141 ;
        state.w141 = state.w40 & ~state.w141;
        state.w141 = state.w34 ^ state.w141 ;
        // w43 is updated and not assigned again; it is paired with w49 and later with w4.
        state.w43 = state.w141 ^ state.w43 ;
        state.w9 = state.w11 & state.w9 ;
        state.w9 = state.w21 ^ state.w9 ;
        state.w9 = state.w53 | state.w9 ;
        state.w9 = state.w182 ^ state.w9 ;
        state.w78 = state.w9 ^ state.w78 ;
        // w2 is updated; w78 was just XORed into it, so w78 is free and the next statement reuses
        // it.
        state.w2 = state.w78 ^ state.w2 ;
        // The next statements tabulate two-input functions of w187 and w2: w78 = OR, w9 = XOR,
        // w182 = w187 & ~w2, w21 = w182 | w2 (same as OR), w141 = w2 & ~w187, w34 = w2 & ~w141
        // (same as AND), w104 = AND. Lane w187=1, w2=0 gives w78=1, w9=1, w182=1, w21=1, w141=0,
        // w34=0, w104=0.
        state.w78 = state.w187 | state.w2 ;
        state.w9 = state.w187 ^ state.w2 ;
        state.w182 = state.w187 & ~state.w2;
        state.w21 = state.w182 | state.w2 ;
        state.w141 = state.w2 & ~state.w187;
        state.w34 = state.w2 & ~state.w141;
        state.w104 = state.w2 & state.w187 ;
        // Uses the w1 masked by w129 near the top; w1 is overwritten as scratch only after this
        // chain has read it.
        state.w71 = state.w1 ^ state.w71 ;
        state.w114 = state.w71 ^ state.w114 ;
        state.w114 = state.w117 & ~state.w114;
        state.w114 = state.w94 ^ state.w114 ;
        state.w102 = state.w114 ^ state.w102 ;
        state.w36 = state.w102 ^ state.w36 ;
        // w36 selects the next group together with w132, w122, w56, w20 and w108, all read as
        // incoming words at this point; w122, w56, w20 and w36 itself are reassigned further down.
        state.w102 = state.w36 & ~state.w132;
        // w114 and w102 get the same value, w36 & ~w132 & ~w122; w102 is then reused, while w114
        // keeps it until w36 ^ w132 is XORed in.
        state.w114 = state.w102 & ~state.w122;
        state.w102 = state.w102 & ~state.w122;
        state.w94 = state.w132 | state.w36 ;
        // w71 = (w122 | w94) ^ w94 reduces to w122 & ~w94. Lane w122=1, w94=0: 1 ^ 0 = 1; lane
        // w122=1, w94=1: 1 ^ 1 = 0.
        state.w71 = state.w122 | state.w94 ;
        state.w71 = state.w94 ^ state.w71 ;
        state.w82 = state.w71 ^ state.w82 ;
        state.w82 = state.w20 | state.w82 ;
        state.w71 = state.w94 & ~state.w132;
        state.w71 = state.w122 | state.w71 ;
        state.w102 = state.w94 ^ state.w102 ;
        state.w102 = state.w56 & ~state.w102;
        state.w102 = state.w132 ^ state.w102 ;
        state.w162 = state.w102 ^ state.w162 ;
        state.w162 = state.w108 | state.w162 ;
        state.w102 = state.w132 & ~state.w36;
        state.w99 = state.w102 ^ state.w99 ;
        state.w99 = state.w56 & state.w99 ;
        state.w82 = state.w99 ^ state.w82 ;
        state.w82 = state.w82 & ~state.w108;
        state.w99 = state.w102 & ~state.w122;
        state.w99 = state.w99 & ~state.w56;
        state.w99 = state.w20 | state.w99 ;
        state.w102 = state.w102 & ~state.w122;
        state.w102 = state.w94 ^ state.w102 ;
        state.w101 = state.w102 ^ state.w101 ;
        state.w101 = state.w20 | state.w101 ;
        // w102 now holds w36 ^ w132, and w1 is free: its masked value was consumed by the w41 and
        // w71 chains, so it is reused for w94 ^ (w122 | w102).
        state.w102 = state.w36 ^ state.w132 ;
        state.w1 = state.w122 | state.w102 ;
        state.w1 = state.w94 ^ state.w1 ;
        state.w128 = state.w56 & ~state.w1;
        state.w114 = state.w102 ^ state.w114 ;
        state.w114 = state.w56 | state.w114 ;
        state.w111 = state.w36 & state.w132 ;
        state.w72 = state.w111 ^ state.w72 ;
        state.w72 = state.w20 | state.w72 ;
        state.w95 = state.w111 & ~state.w122;
        state.w95 = state.w94 ^ state.w95 ;
        state.w95 = state.w20 | state.w95 ;
        state.w66 = state.w122 | state.w111 ;
        state.w66 = state.w111 ^ state.w66 ;
        state.w163 = state.w66 ^ state.w163 ;
        state.w163 = state.w20 | state.w163 ;
        state.w66 = state.w111 & state.w56 ;
        state.w52 = state.w122 | state.w111 ;
        state.w52 = state.w102 ^ state.w52 ;
        state.w66 = state.w52 ^ state.w66 ;
        state.w99 = state.w66 ^ state.w99 ;
        state.w66 = state.w132 & ~state.w111;
        state.w52 = state.w122 | state.w66 ;
        state.w52 = state.w56 & ~state.w52;
        state.w147 = state.w122 | state.w66 ;
        state.w147 = state.w94 ^ state.w147 ;
        state.w52 = state.w147 ^ state.w52 ;
        state.w95 = state.w52 ^ state.w95 ;
        state.w95 = state.w95 & ~state.w108 ;
        state.w71 = state.w66 ^ state.w71 ;
        state.w156 = state.w71 ^ state.w156 ;
        state.w72 = state.w156 ^ state.w72 ;
        state.w162 = state.w72 ^ state.w162 ;
        // w0 is updated and not assigned again. The steps below pair it with the w61/w14 products
        // formed earlier (w139, w186, w131, w178, w127, w181) and mask by w5 and w26.
        state.w0 = state.w162 ^ state.w0 ;
        // w139 still holds w61 & ~w14 here, so w162 = (w61 & ~w14) ^ w0. Lane w61=1, w14=0, w0=1:
        // 1 ^ 1 = 0.
        state.w162 = state.w139 ^ state.w0 ;
        state.w72 = state.w46 | state.w162 ;
        state.w156 = state.w162 & state.w46 ;
        state.w156 = state.w162 ^ state.w156 ;
        state.w156 = state.w5 & ~state.w156;

        state.w162 = state.w0 & ~state.w186;
        state.w162 = state.w131 ^ state.w162 ;
        state.w68 = state.w162 ^ state.w68 ;
        state.w68 = state.w5 & ~state.w68;
        state.w66 = state.w0 & state.w178 ;
        state.w66 = state.w131 ^ state.w66 ;
        state.w66 = state.w46 | state.w66 ;
        state.w52 = state.w0 & ~state.w131;
        state.w52 = state.w127 ^ state.w52 ;
        state.w72 = state.w52 ^ state.w72 ;
        state.w72 = state.w5 & ~state.w72;
        state.w52 = state.w0 & state.w61 ;
        state.w66 = state.w52 ^ state.w66 ;
        state.w72 = state.w66 ^ state.w72 ;
        state.w72 = state.w26 & state.w72 ;
        state.w66 = state.w0 & ~state.w186;
        state.w66 = state.w127 ^ state.w66 ;
        state.w180 = state.w66 ^ state.w180 ;
        state.w68 = state.w180 ^ state.w68 ;
        state.w68 = state.w26 & state.w68 ;
        state.w180 = state.w0 & state.w61 ;
        state.w180 = state.w14 ^ state.w180 ;
        state.w140 = state.w180 ^ state.w140 ;
        state.w140 = state.w5 & state.w140 ;
        state.w180 = state.w0 & ~state.w131;
        state.w180 = state.w139 ^ state.w180 ;
        state.w140 = state.w180 ^ state.w140 ;
        state.w140 = state.w26 & ~state.w140;
        state.w178 = state.w0 & ~state.w178;
        state.w178 = state.w186 ^ state.w178 ;
        state.w58 = state.w178 ^ state.w58 ;
        state.w178 = state.w0 & state.w131 ;
        state.w178 = state.w181 ^ state.w178 ;
        state.w184 = state.w178 ^ state.w184 ;
        state.w184 = state.w5 & state.w184 ;
        // w83 still holds w46 | w14 from the start of the round; it takes w178 here and then feeds
        // w81 and w140.
        state.w83 = state.w178 ^ state.w83 ;
        state.w81 = state.w83 ^ state.w81 ;
        state.w140 = state.w81 ^ state.w140 ;
        // w140 gets w122 as it came in, before the w36 chain reassigns w122; nothing below reads
        // or writes w140 after this.
        state.w140 = state.w140 ^ state.w122 ;
        state.w81 = state.w0 & state.w61 ;
        state.w81 = state.w61 ^ state.w81 ;
        state.w81 = state.w81 & state.w46 ;
        state.w81 = state.w5 & ~state.w81;
        state.w81 = state.w58 ^ state.w81 ;
        state.w58 = state.w0 & ~state.w131;
        state.w58 = state.w131 ^ state.w58 ;
        state.w183 = state.w58 ^ state.w183 ;
        state.w183 = state.w5 & state.w183 ;
        state.w183 = state.w26 & ~state.w183;
        state.w183 = state.w81 ^ state.w183 ;
        // w15 takes the w0 chain's value. The three identical products that follow, w15 & ~w159,
        // start separate scratch words that are each changed in a different way later.
        state.w15 = state.w183 ^ state.w15 ;
        state.w183 = state.w15 & ~state.w159;
        state.w81 = state.w15 & ~state.w159;
        state.w58 = state.w15 & ~state.w159;
        // These give w131 = w159 & ~w15 and w83 = w159 | w15. Lane w159=1, w15=1: w131 = 1 ^ 1 =
        // 0, w83 = 1.
        state.w131 = state.w159 | state.w15 ;
        state.w131 = state.w15 ^ state.w131 ;
        state.w83 = state.w159 | state.w15 ;
        // This reads w139 while it still holds w61 & ~w14; the next statement overwrites w139, so
        // the two must stay in this order.
        state.w178 = state.w0 & ~state.w61;
        state.w178 = state.w139 ^ state.w178 ;
        state.w139 = state.w178 ^ state.w46 ;
        state.w184 = state.w139 ^ state.w184 ;
        state.w68 = state.w184 ^ state.w68 ;
        // w49 is updated and not assigned again.
        state.w49 = state.w68 ^ state.w49 ;

        // The next statements tabulate w43 with w49: w68 = OR, w184 = AND, w139 = XOR, w181 = w43
        // & ~w49, w186 = w43 & ~w181 (same as AND), w180 = w49 & ~w43. Lane w43=1, w49=0: w68=1,
        // w184=0, w139=1, w181=1, w186=0, w180=0.
        state.w68 = state.w43 | state.w49 ;
        state.w184 = state.w49 & state.w43 ;
        state.w139 = state.w49 ^ state.w43 ;
        state.w181 = state.w43 & ~state.w49;
        state.w186 = state.w43 & ~state.w181;
        state.w180 = state.w49 & ~state.w43;
        state.w66 = state.w43 | state.w180 ;
        // w178 still holds the value formed just before w139 was overwritten; the result reaches
        // w54 through w156 and w72.
        state.w178 = state.w46 | state.w178 ;
        state.w178 = state.w162 ^ state.w178 ;
        state.w156 = state.w178 ^ state.w156 ;
        state.w72 = state.w156 ^ state.w72 ;
        // w54 takes this result; nothing below reads or writes it.
        state.w54 = state.w72 ^ state.w54 ;
        state.w71 = state.w56 | state.w71 ;
        state.w71 = state.w1 ^ state.w71 ;
        state.w71 = state.w71 & ~state.w20 ;
        state.w111 = state.w56 | state.w111 ;
        state.w163 = state.w111 ^ state.w163 ;
        state.w163 = state.w108 | state.w163 ;
        state.w163 = state.w99 ^ state.w163 ;
        // w117 is updated and not assigned again; the following steps build terms from it with
        // w134, w38, w161 and w29 as masks.
        state.w117 = state.w163 ^ state.w117 ;
        // w99 = w117 ^ (w117 & ~w134 & ~w38): lanes where w134 and w38 are both 0 cancel w117 to
        // 0, otherwise w99 equals w117. Lane w117=1, w134=0, w38=1: w163=1, 1 & ~1 = 0, w99 = 1.
        state.w163 = state.w117 & ~state.w134;
        state.w99 = state.w163 & ~state.w38;
        state.w99 = state.w117 ^ state.w99 ;
        state.w111 = state.w161 | state.w99 ;
        state.w111 = state.w117 ^ state.w111 ;
        state.w111 = state.w29 | state.w111 ;
        state.w56 = state.w163 & ~state.w161;
        state.w1 = state.w163 & ~state.w161;
        // w158 is replaced by w6 ^ (w117 & ~w158), and then w6 is reused for w129 & w158, reading
        // the w158 just formed, so these lines must keep this order.
        state.w158 = state.w117 & ~state.w158;
        state.w158 = state.w6 ^ state.w158 ;
        state.w6 = state.w129 & state.w158 ;
        state.w72 = state.w117 | state.w67 ;
        state.w72 = state.w72 & ~state.w129;
        state.w72 = state.w158 ^ state.w72 ;
        state.w158 = state.w134 & ~state.w117;
        state.w156 = state.w158 & ~state.w38;
        state.w178 = state.w156 & ~state.w161;
        state.w156 = state.w161 | state.w156 ;
        // w130 takes w64 ^ (w117 | w130) and is XORed into w6 before being reused for w134 | w117.
        state.w130 = state.w117 | state.w130 ;
        state.w130 = state.w64 ^ state.w130 ;
        state.w6 = state.w130 ^ state.w6 ;
        state.w130 = state.w134 | state.w117 ;
        state.w162 = state.w38 | state.w130 ;
        state.w127 = state.w161 | state.w130 ;
        state.w127 = state.w130 ^ state.w127 ;
        state.w52 = state.w130 & ~state.w38;
        state.w52 = state.w134 ^ state.w52 ;
        state.w1 = state.w52 ^ state.w1 ;
        state.w1 = state.w29 | state.w1 ;
        state.w52 = state.w130 & ~state.w38;
        state.w147 = state.w130 & ~state.w38;
        state.w94 = state.w130 & ~state.w117;
        state.w166 = state.w38 | state.w94 ;
        state.w166 = state.w163 ^ state.w166 ;
        state.w31 = state.w130 & ~state.w38;
        state.w31 = state.w161 | state.w31 ;
        state.w168 = state.w117 & state.w168 ;
        state.w168 = state.w129 & ~state.w168;
        state.w57 = state.w134 & state.w117 ;
        state.w185 = state.w57 & ~state.w38;
        state.w185 = state.w117 ^ state.w185 ;
        state.w45 = state.w161 | state.w185 ;
        state.w185 = state.w185 & state.w161 ;
        state.w185 = state.w117 ^ state.w185 ;
        state.w185 = state.w29 | state.w185 ;
        state.w96 = state.w117 & ~state.w57;
        state.w137 = state.w38 | state.w96 ;
        state.w137 = state.w130 ^ state.w137 ;
        state.w156 = state.w137 ^ state.w156 ;
        state.w111 = state.w156 ^ state.w111 ;
        state.w147 = state.w96 ^ state.w147 ;
        state.w73 = state.w147 ^ state.w73 ;
        state.w73 = state.w73 & ~state.w29;
        state.w73 = state.w127 ^ state.w73 ;
        state.w73 = state.w112 & ~state.w73;
        state.w178 = state.w57 ^ state.w178 ;
        state.w127 = state.w57 & ~state.w38;
        state.w127 = state.w158 ^ state.w127 ;
        state.w158 = state.w38 | state.w117 ;
        state.w158 = state.w130 ^ state.w158 ;
        state.w158 = state.w161 & ~state.w158;
        state.w158 = state.w117 ^ state.w158 ;
        state.w158 = state.w158 & ~state.w29;

        // w47 is masked by w117 here and read later when w119 is formed.
        state.w47 = state.w47 & ~state.w117;
        state.w74 = state.w117 & state.w74 ;
        state.w74 = state.w98 ^ state.w74 ;
        state.w74 = state.w129 & state.w74 ;
        state.w74 = state.w176 ^ state.w74 ;
        state.w74 = state.w161 | state.w74 ;
        state.w74 = state.w6 ^ state.w74 ;
        // w30 is updated a second time; the w30 reads below, both here and in the last chain, see
        // this new value. w186 and w180 on the next lines are the w43/w49 products formed above.
        state.w30 = state.w74 ^ state.w30 ;

        state.w74 = state.w30 & ~state.w186;
        state.w74 = state.w49 ^ state.w74 ;
        state.w74 = state.w124 | state.w74 ;
        state.w6 = state.w30 & ~state.w180;
        state.w176 = state.w134 ^ state.w117 ;
        state.w98 = state.w176 & ~state.w38;
        state.w98 = state.w57 ^ state.w98 ;
        state.w45 = state.w98 ^ state.w45 ;
        state.w185 = state.w45 ^ state.w185 ;
        state.w162 = state.w176 ^ state.w162 ;
        state.w31 = state.w162 ^ state.w31 ;
        state.w1 = state.w31 ^ state.w1 ;
        state.w73 = state.w1 ^ state.w73 ;
        // w50 is updated and not assigned again; the next statements select among the w187/w2
        // products by w50.
        state.w50 = state.w73 ^ state.w50 ;
        // w73 = w187 ^ (w50 & w187) reduces to w187 & ~w50. Lane w187=1, w50=1: 1 ^ 1 = 0; lane
        // w187=1, w50=0: 1 ^ 0 = 1.
        state.w73 = state.w50 & state.w187 ;
        state.w73 = state.w187 ^ state.w73 ;
        // w78 still holds w187 | w2 from the table above, so w1 = (w187 | w2) ^ w50.
        state.w1 = state.w78 ^ state.w50 ;
        state.w31 = state.w50 & state.w187 ;
        state.w31 = state.w2 ^ state.w31 ;
        state.w162 = state.w50 & state.w141 ;
        state.w45 = state.w50 & ~state.w187;
        state.w45 = state.w187 ^ state.w45 ;
        state.w98 = state.w50 & state.w2 ;
        state.w98 = state.w141 ^ state.w98 ;
        state.w57 = state.w50 & state.w182 ;
        state.w57 = state.w21 ^ state.w57 ;
        state.w21 = state.w50 & state.w21 ;
        state.w21 = state.w104 ^ state.w21 ;
        state.w130 = state.w50 & ~state.w9;
        state.w130 = state.w141 ^ state.w130 ;
        state.w147 = state.w50 & ~state.w187;
        state.w147 = state.w2 ^ state.w147 ;
        state.w96 = state.w50 & ~state.w187;
        state.w96 = state.w182 ^ state.w96 ;
        state.w156 = state.w50 & state.w9 ;
        state.w156 = state.w9 ^ state.w156 ;
        state.w137 = state.w50 & ~state.w78;
        state.w137 = state.w104 ^ state.w137 ;
        state.w104 = state.w50 & state.w187 ;
        state.w104 = state.w182 ^ state.w104 ;
        // w182 can be reused here because its w187 & ~w2 value was last read just above, when w104
        // was formed.
        state.w182 = state.w176 & ~state.w38;
        state.w182 = state.w163 ^ state.w182 ;
        state.w56 = state.w182 ^ state.w56 ;
        state.w56 = state.w56 & ~state.w29;
        state.w56 = state.w112 & ~state.w56;
        state.w182 = state.w161 | state.w176 ;
        state.w182 = state.w99 ^ state.w182 ;
        state.w182 = state.w182 & ~state.w29;
        state.w182 = state.w178 ^ state.w182 ;
        state.w182 = state.w112 & state.w182 ;
        state.w182 = state.w111 ^ state.w182 ;
        // w105 takes this result; nothing below reads or writes it.
        state.w105 = state.w182 ^ state.w105 ;
        state.w52 = state.w176 ^ state.w52 ;
        state.w52 = state.w161 | state.w52 ;
        state.w52 = state.w166 ^ state.w52 ;
        state.w158 = state.w52 ^ state.w158 ;
        state.w56 = state.w158 ^ state.w56 ;
        // w20 takes this result. Earlier ORs with w20 in the w36 group read the incoming word,
        // since this is its only assignment.
        state.w20 = state.w56 ^ state.w20 ;
        state.w172 = state.w172 & ~state.w117;
        state.w93 = state.w117 & state.w93 ;
        state.w93 = state.w129 & state.w93 ;
        state.w119 = state.w117 & ~state.w119;
        state.w119 = state.w177 ^ state.w119 ;
        state.w119 = state.w129 & state.w119 ;
        state.w119 = state.w47 ^ state.w119 ;
        state.w119 = state.w161 | state.w119 ;
        state.w173 = state.w117 & state.w173 ;
        state.w173 = state.w97 ^ state.w173 ;
        state.w173 = state.w129 & state.w173 ;
        state.w173 = state.w172 ^ state.w173 ;
        state.w173 = state.w161 | state.w173 ;
        state.w173 = state.w72 ^ state.w173 ;
        // w25 is assigned its second and last value here; no statement below reads it.
        state.w25 = state.w173 ^ state.w25 ;
        state.w173 = state.w161 | state.w117 ;
        state.w173 = state.w127 ^ state.w173 ;
        state.w173 = state.w29 | state.w173 ;
        state.w174 = state.w117 & ~state.w174;
        state.w174 = state.w60 ^ state.w174 ;
        state.w60 = state.w38 | state.w117 ;
        state.w60 = state.w161 | state.w60 ;
        state.w60 = state.w94 ^ state.w60 ;
        state.w173 = state.w60 ^ state.w173 ;
        state.w173 = state.w112 & ~state.w173;
        state.w173 = state.w185 ^ state.w173 ;
        // w76 is updated and not assigned again; the next steps pair it with w15 and w159.
        state.w76 = state.w173 ^ state.w76 ;
        // w173 = w15 | w76, w185 = w159 | w173, and then w173 = w76 ^ (w159 | w15 | w76), which
        // equals (w159 | w15) & ~w76. Lane w76=1: 0; lane w76=0, w15=1: 1.
        state.w173 = state.w15 | state.w76 ;
        state.w185 = state.w159 | state.w173 ;
        state.w173 = state.w159 | state.w173 ;
        state.w173 = state.w76 ^ state.w173 ;
        state.w60 = state.w76 ^ state.w15 ;
        state.w94 = state.w159 | state.w60 ;
        state.w127 = state.w60 & ~state.w159;
        state.w72 = state.w60 ^ state.w159 ;
        // w172 = w15 & ~w76, so w15 & ~w172 equals w15 & w76 before the OR with w159 and the XOR
        // with w172.
        state.w172 = state.w15 & ~state.w76;
        state.w97 = state.w15 & ~state.w172;
        state.w97 = state.w159 | state.w97 ;
        state.w97 = state.w172 ^ state.w97 ;
        state.w183 = state.w172 ^ state.w183 ;
        state.w127 = state.w172 ^ state.w127 ;
        state.w47 = state.w76 & state.w15 ;
        state.w47 = state.w47 ^ state.w159 ;
        state.w177 = state.w76 & ~state.w15;
        state.w56 = state.w15 | state.w177 ;
        state.w94 = state.w56 ^ state.w94 ;
        state.w56 = state.w56 & ~state.w159;
        state.w56 = state.w76 ^ state.w56 ;
        state.w158 = state.w159 | state.w177 ;
        state.w158 = state.w60 ^ state.w158 ;
        state.w60 = state.w177 & ~state.w159;
        state.w58 = state.w177 ^ state.w58 ;
        state.w171 = state.w117 & ~state.w171;
        state.w171 = state.w154 ^ state.w171 ;
        state.w171 = state.w129 & ~state.w171;
        state.w171 = state.w174 ^ state.w171 ;
        state.w119 = state.w171 ^ state.w119 ;
        // w32 is updated, the first time it is assigned in this round; the next steps select the
        // w15/w76/w159 products by w32 and then gate them with w86.
        state.w32 = state.w119 ^ state.w32 ;
        state.w173 = state.w173 & ~state.w32;
        state.w173 = state.w72 ^ state.w173 ;
        state.w119 = state.w131 & state.w32 ;
        state.w119 = state.w83 ^ state.w119 ;
        state.w119 = state.w86 & ~state.w119;
        state.w56 = state.w32 | state.w56 ;
        state.w81 = state.w32 & ~state.w81;
        state.w81 = state.w94 ^ state.w81 ;
        state.w131 = state.w131 & state.w32 ;
        state.w131 = state.w185 ^ state.w131 ;
        state.w119 = state.w131 ^ state.w119 ;
        state.w131 = state.w172 & ~state.w32;
        state.w131 = state.w172 ^ state.w131 ;
        state.w131 = state.w86 & ~state.w131;
        state.w131 = state.w81 ^ state.w131 ;
        state.w158 = state.w32 & ~state.w158;
        state.w158 = state.w72 ^ state.w158 ;
        state.w83 = state.w32 & ~state.w83;
        state.w83 = state.w127 ^ state.w83 ;
        state.w83 = state.w86 & ~state.w83;
        state.w83 = state.w56 ^ state.w83 ;
        state.w172 = state.w32 & ~state.w172;
        state.w172 = state.w76 ^ state.w172 ;
        state.w172 = state.w86 & ~state.w172;
        state.w172 = state.w173 ^ state.w172 ;
        state.w97 = state.w97 ^ state.w32 ;
        state.w173 = state.w32 & ~state.w47;
        state.w173 = state.w76 ^ state.w173 ;
        state.w173 = state.w173 & state.w86 ;
        state.w173 = state.w97 ^ state.w173 ;
        state.w47 = state.w32 | state.w47 ;
        state.w47 = state.w72 ^ state.w47 ;
        state.w47 = state.w86 & ~state.w47;
        state.w72 = state.w15 | state.w32 ;
        state.w58 = state.w58 & state.w32 ;
        state.w58 = state.w183 ^ state.w58 ;
        state.w58 = state.w86 & ~state.w58;
        state.w58 = state.w158 ^ state.w58 ;
        state.w158 = state.w32 & ~state.w15;
        state.w60 = state.w60 & state.w32 ;
        state.w60 = state.w15 ^ state.w60 ;
        state.w47 = state.w60 ^ state.w47 ;
        state.w60 = state.w32 & ~state.w15;
        state.w175 = state.w117 & state.w175 ;
        state.w175 = state.w136 ^ state.w175 ;
        state.w93 = state.w175 ^ state.w93 ;
        state.w93 = state.w93 & ~state.w161;
        state.w64 = state.w117 & ~state.w64;
        state.w64 = state.w167 ^ state.w64 ;
        state.w168 = state.w64 ^ state.w168 ;
        state.w93 = state.w168 ^ state.w93 ;
        // w36 still holds the value from the w36 chain; it is reassigned soon after in the w115
        // group, so this read must come first.
        state.w93 = state.w93 ^ state.w36 ;
        // w122 is now reassigned; every earlier read of w122, including the XOR into w140, used
        // the incoming word.
        state.w122 = state.w36 & ~state.w122;
        state.w122 = state.w102 ^ state.w122 ;
        state.w114 = state.w122 ^ state.w114 ;
        state.w71 = state.w114 ^ state.w71 ;
        state.w95 = state.w71 ^ state.w95 ;
        // w115 is updated and not assigned again; the steps below form products of w115, w13 and
        // w134 and gate them by w63, w89 and w112.
        state.w115 = state.w95 ^ state.w115 ;
        // Lane w13=1, w115=0, w134=1: w95 = 1, w71 = 1, w114 = 0, w102 = 0 ^ 1 = 1 before the OR
        // with w63.
        state.w95 = state.w13 & ~state.w115;
        state.w71 = state.w134 & state.w95 ;
        state.w114 = state.w115 & state.w13 ;
        state.w102 = state.w134 & state.w114 ;
        state.w102 = state.w95 ^ state.w102 ;
        state.w102 = state.w63 | state.w102 ;
        state.w95 = state.w13 | state.w115 ;
        state.w95 = state.w134 & ~state.w95;
        state.w95 = state.w95 & state.w63 ;
        state.w95 = state.w100 ^ state.w95 ;
        state.w100 = state.w115 & ~state.w13;
        state.w36 = state.w134 & state.w100 ;
        state.w36 = state.w100 ^ state.w36 ;
        state.w36 = state.w36 & state.w63 ;
        state.w71 = state.w100 ^ state.w71 ;
        state.w168 = state.w63 | state.w71 ;
        state.w71 = state.w71 & state.w63 ;
        state.w100 = state.w13 | state.w100 ;
        state.w64 = state.w134 & state.w100 ;
        state.w64 = state.w114 ^ state.w64 ;
        state.w71 = state.w64 ^ state.w71 ;
        state.w100 = state.w100 ^ state.w134 ;
        state.w100 = state.w63 & state.w100 ;
        state.w100 = state.w142 ^ state.w100 ;
        state.w100 = state.w89 & ~state.w100;
        state.w142 = state.w115 & ~state.w63;
        state.w142 = state.w148 ^ state.w142 ;
        state.w142 = state.w89 & ~state.w142;
        state.w142 = state.w71 ^ state.w142 ;
        state.w142 = state.w142 & ~state.w112;
        // w71 is reused for w115 ^ w13 once the earlier w71 has been folded into w142.
        state.w71 = state.w115 ^ state.w13 ;
        state.w144 = state.w71 ^ state.w144 ;
        state.w144 = state.w89 & state.w144 ;
        state.w144 = state.w95 ^ state.w144 ;
        state.w95 = state.w134 & ~state.w71;
        state.w95 = state.w13 ^ state.w95 ;
        state.w148 = state.w63 | state.w95 ;
        state.w95 = state.w63 | state.w95 ;
        state.w64 = state.w134 & ~state.w71;
        state.w64 = state.w115 ^ state.w64 ;
        state.w95 = state.w64 ^ state.w95 ;
        state.w95 = state.w89 & ~state.w95;
        state.w95 = state.w168 ^ state.w95 ;
        state.w95 = state.w95 & ~state.w112;
        state.w168 = state.w134 & ~state.w71;
        state.w168 = state.w63 | state.w168 ;
        state.w114 = state.w134 & ~state.w115;
        state.w114 = state.w71 ^ state.w114 ;
        state.w114 = state.w114 ^ state.w63 ;
        state.w138 = state.w115 ^ state.w138 ;
        state.w102 = state.w138 ^ state.w102 ;
        state.w41 = state.w102 ^ state.w41 ;
        state.w95 = state.w41 ^ state.w95 ;
        // w12 takes this value; w31, still holding w2 ^ (w50 & w187), is then cleared where the
        // new w12 is 1.
        state.w12 = state.w95 ^ state.w12 ;
        state.w31 = state.w31 & ~state.w12;
        state.w95 = state.w89 & state.w138 ;
        state.w95 = state.w114 ^ state.w95 ;
        state.w142 = state.w95 ^ state.w142 ;
        // w28 is updated and not assigned again; the next steps pair it with w32 and w15.
        state.w28 = state.w142 ^ state.w28 ;
        // w142 = w28 ^ w32 and w95 = w142 ^ (w15 | w28). Lane w28=1, w32=0, w15=0: w142 = 1, w15 |
        // w28 = 1, w95 = 0.
        state.w142 = state.w28 ^ state.w32 ;
        state.w95 = state.w15 | state.w28 ;
        state.w95 = state.w142 ^ state.w95 ;
        // w114 = w28 & ~w32; w41 and w102 both start from w114 & ~w15, and w167 = w32 | w114 is
        // the same as w32 | w28.
        state.w114 = state.w28 & ~state.w32;
        state.w41 = state.w114 & ~state.w15;
        state.w102 = state.w114 & ~state.w15;
        state.w167 = state.w32 | state.w114 ;
        state.w175 = state.w167 & ~state.w15;
        state.w136 = state.w167 & ~state.w15;
        state.w136 = state.w32 ^ state.w136 ;
        state.w60 = state.w114 ^ state.w60 ;
        state.w183 = state.w114 & ~state.w15;
        state.w183 = state.w32 ^ state.w183 ;
        state.w97 = state.w28 | state.w32 ;
        state.w72 = state.w97 ^ state.w72 ;
        state.w97 = state.w28 & ~state.w15;
        state.w56 = state.w32 & ~state.w28;
        state.w102 = state.w56 ^ state.w102 ;
        state.w127 = state.w32 & ~state.w56;
        state.w175 = state.w127 ^ state.w175 ;
        state.w81 = state.w15 | state.w127 ;
        state.w81 = state.w56 ^ state.w81 ;
        state.w185 = state.w56 & ~state.w15;
        state.w185 = state.w167 ^ state.w185 ;
        state.w167 = state.w56 ^ state.w15 ;
        state.w94 = state.w28 & ~state.w15;
        state.w94 = state.w28 ^ state.w94 ;
        state.w171 = state.w28 & state.w32 ;
        state.w171 = state.w171 & ~state.w15;
        state.w171 = state.w127 ^ state.w171 ;
        state.w148 = state.w138 ^ state.w148 ;
        state.w148 = state.w89 & state.w148 ;
        state.w168 = state.w138 ^ state.w168 ;
        state.w148 = state.w168 ^ state.w148 ;
        state.w148 = state.w148 | state.w112 ;
        state.w148 = state.w144 ^ state.w148 ;
        // w33 takes this result; nothing below reads or writes it.
        state.w33 = state.w148 ^ state.w33 ;
        state.w148 = state.w134 & state.w115 ;
        state.w148 = state.w71 ^ state.w148 ;
        state.w71 = state.w63 & state.w148 ;
        state.w71 = state.w138 ^ state.w71 ;
        state.w100 = state.w71 ^ state.w100 ;
        state.w148 = state.w63 & ~state.w148;
        state.w148 = state.w64 ^ state.w148 ;
        state.w148 = state.w89 & state.w148 ;
        state.w148 = state.w36 ^ state.w148 ;
        state.w148 = state.w112 | state.w148 ;
        state.w148 = state.w100 ^ state.w148 ;
        // w4 is assigned only here. The remaining steps pair it with the w43/w49 products, select
        // by the new w30 and mask by the updated w124.
        state.w4 = state.w148 ^ state.w4 ;
        // w148 = w43 ^ (w4 & w43) reduces to w43 & ~w4, and then becomes w30 & ~w148. Lane w4=0,
        // w43=1, w30=1: w148 = 1, then 1 & ~1 = 0.
        state.w148 = state.w4 & state.w43 ;
        state.w148 = state.w43 ^ state.w148 ;
        state.w148 = state.w30 & ~state.w148;
        state.w100 = state.w4 & state.w180 ;
        state.w100 = state.w43 ^ state.w100 ;
        state.w36 = state.w30 & ~state.w100;
        state.w100 = state.w30 & ~state.w100;
        state.w64 = state.w43 ^ state.w4 ;
        state.w64 = state.w30 & ~state.w64;
        state.w71 = state.w4 & state.w139 ;
        state.w71 = state.w139 ^ state.w71 ;
        state.w138 = state.w30 & ~state.w4;
        state.w144 = state.w4 & state.w43 ;
        state.w144 = state.w186 ^ state.w144 ;
        state.w144 = state.w30 & ~state.w144;
        state.w168 = state.w4 & ~state.w180;
        state.w168 = state.w181 ^ state.w168 ;
        state.w138 = state.w168 ^ state.w138 ;
        state.w148 = state.w168 ^ state.w148 ;
        // This w124 is the value from the w55 chain, so these masks differ from the earlier ones
        // that used the incoming w124.
        state.w148 = state.w148 & ~state.w124;
        state.w168 = state.w4 & ~state.w43;
        state.w168 = state.w181 ^ state.w168 ;
        state.w168 = state.w30 & state.w168 ;
        state.w127 = state.w4 & state.w181 ;
        state.w127 = state.w181 ^ state.w127 ;
        state.w174 = state.w4 & ~state.w181;
        state.w174 = state.w49 ^ state.w174 ;
        state.w64 = state.w174 ^ state.w64 ;
        state.w64 = state.w64 & ~state.w124;
        // w68 still holds w43 | w49, so this gives w4 & ~(w43 | w49) & ~w30, after which the OR
        // with w124 sets every lane where w124 is 1.
        state.w68 = state.w4 & ~state.w68;
        state.w68 = state.w68 & ~state.w30;
        state.w68 = state.w124 | state.w68 ;
        state.w68 = state.w138 ^ state.w68 ;
        state.w138 = state.w4 & state.w49 ;
        state.w138 = state.w186 ^ state.w138 ;
        state.w138 = state.w30 & ~state.w138;
        state.w174 = state.w4 & state.w43 ;
        state.w174 = state.w30 & ~state.w174;
        state.w174 = state.w71 ^ state.w174 ;
        state.w174 = state.w174 & ~state.w124;
        state.w177 = state.w4 & ~state.w181;
        state.w177 = state.w43 ^ state.w177 ;
        state.w6 = state.w177 ^ state.w6 ;
        // w74 still holds the value built from w30, w186 and w49 right after the second w30
        // update; w6 adds w177 to w30 & ~w180 before being folded in.
        state.w74 = state.w6 ^ state.w74 ;
    }
}
