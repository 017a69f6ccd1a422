/*
 * Applies one fixed bitwise logic network to the slice fields of a CyvolorState that the
 * constructor receives and keeps, so the transform works entirely by side effect on that shared
 * object. Each call reads a set of fields, mixes them through chains of AND, AND-NOT, OR and XOR,
 * and writes results back into the same fields. Many fields serve first as inputs, then as scratch
 * temporaries, and some results are finally XORed into accumulating fields such as slice4, slice0,
 * slice20, slice26, slice5 and slice1. Because fields are overwritten and reused, the statement
 * order is the data path: moving a line can make a later line read a temporary instead of the
 * value it expects. The byte arrays passed to transform are ignored, so a caller must load the
 * state before the call and read the fields afterwards, and each call starts from whatever the
 * previous call left behind.
 */
package com.cyvolor;

/**
 * One fixed network of AND, OR, XOR and NOT over the fields of a CyvolorState. Every operator is
 * bitwise, so each bit position of the fields is computed independently of the others. The width
 * of the field type sets how many positions one call handles. There are no branches, loops or
 * table lookups, so the same sequence of operations runs for every state.
 */
final class RoundTransform implements BlockTransform {

    /**
     * The state object whose fields both feed and receive every step of transform. It is the only
     * field, so two transforms built on the same CyvolorState act on the same fields and see each
     * other's writes.
     */
    private CyvolorState state;
    /**
     * Stores the given reference as is. There is no null check here, so a null state only shows up
     * when transform first dereferences it and the JVM throws NullPointerException.
     */
    RoundTransform(CyvolorState state) {
        this.state = state;
    }


    // Fixed boolean network over the bit slices held in the shared state; the byte arrays are not read.
    @Override
    public final void transform(byte[] input, byte[] output)
    {
        {
            // The output array is not written either; every result lands in state fields. This
            // pair XORs slice45 into slice162 and then the updated slice162 into slice12, so
            // slice12 ends as slice12 ^ slice45 ^ the old slice162, for example 1 ^ 1 ^ 0 = 0 in
            // one bit position. The next statement overwrites slice162, so that combined value
            // survives only inside slice12.
            state.slice162 = state.slice45 ^ state.slice162;
            state.slice12 = state.slice162 ^ state.slice12;

            // slice162 and slice67 receive the same AND of slice12 and slice42, and slice101 and
            // slice131 the same AND-NOT. Each copy is kept in its own field because the slice25
            // section later folds a different term into each of slice162, slice67, slice101 and
            // slice131, so merging them would change results.
            state.slice162 = state.slice12 & state.slice42;

            state.slice67 = state.slice12 & state.slice42;
            state.slice101 = state.slice12 & ~state.slice42;
            state.slice131 = state.slice12 & ~state.slice42;
            state.slice111 = state.slice96 & state.slice115;
            // The slice104 chain alternates XOR, AND-NOT, XOR, OR and XOR. slice13 clears bits
            // after slice102 is mixed in, slice63 forces bits to 1, and the final XOR uses the
            // incoming slice45 because the inner group replaces slice45 only afterwards. Tracing
            // one bit with slice111 & slice134 = 1, slice102 = 0, slice13 = 0, slice116 = 1,
            // slice63 = 0 and slice45 = 1 gives the steps 1, 1, 0, 0, 1.
            state.slice104 = state.slice111 & state.slice134;
            state.slice104 = state.slice102 ^ state.slice104;
            state.slice104 = state.slice104 & ~state.slice13;
            state.slice104 = state.slice116 ^ state.slice104;
            state.slice104 = state.slice63 | state.slice104;
            state.slice104 = state.slice45 ^ state.slice104;

            {
                // slice4 absorbs the slice104 result, and from here slice4 and slice43, with
                // slice18, drive the group. slice104 and slice45 are immediately reused as the AND
                // and XOR of slice4 with slice43, which works only because their earlier values
                // were consumed on this line and in the slice104 chain.
                state.slice4 = state.slice104 ^ state.slice4;
                state.slice104 = state.slice4 & state.slice43;
                state.slice45 = state.slice4 ^ state.slice43;
                state.slice116 = state.slice18 | state.slice45;
                state.slice102 = state.slice43 | state.slice4;
                // These steps derive simpler functions under other names. slice143 = slice43 |
                // (slice4 & ~slice43) reduces to slice43 | slice4, and slice58 = slice43 &
                // ~(slice43 & ~slice4) reduces to slice43 & slice4. For slice4 = 1 and slice43 =
                // 0: slice125 = 1, slice143 = 1, slice80 = 0 and slice58 = 0. The OR with slice18
                // in slice116, slice161 and slice126 forces those bits to 1 wherever slice18 is 1.
                state.slice125 = state.slice4 & ~state.slice43;
                state.slice143 = state.slice43 | state.slice125;
                state.slice80 = state.slice43 & ~state.slice4;
                state.slice161 = state.slice18 | state.slice80;
                state.slice58 = state.slice43 & ~state.slice80;
                state.slice126 = state.slice18 | state.slice58;

            }

            // The unmasked slice111 product is XOR-chained through slice146 into slice148 and on
            // into slice106, each field taking the running value, so slice106 ends as slice106 ^
            // slice148 ^ slice146 ^ slice111 with the old values. Only after that chain is
            // slice111 masked with ~slice89 and mixed with slice38.
            state.slice146 = state.slice111 ^ state.slice146;
            state.slice148 = state.slice146 ^ state.slice148;
            state.slice106 = state.slice148 ^ state.slice106;
            state.slice111 = state.slice111 & ~state.slice89;
            state.slice111 = state.slice38 ^ state.slice111;

            {
                // slice38 was read just above, so it can now be rebuilt from slice134 AND-NOT the
                // new slice111, plus slice157. The result then ripples by XOR into slice97,
                // slice64 and finally slice33, each of which keeps the running XOR of everything
                // before it.
                state.slice38 = state.slice134 & ~state.slice111;
                state.slice38 = state.slice157 ^ state.slice38;
                state.slice97 = state.slice38 ^ state.slice97;
                state.slice64 = state.slice97 ^ state.slice64;
                state.slice33 = state.slice64 ^ state.slice33;
            }

            {
                // slice151 combines the new slice111, is forced to 1 by slice63 and is mixed with
                // the updated slice106 before being XORed into slice28. The writes that follow
                // reuse slice151, slice106, slice111 and slice64 as plain products of slice135 and
                // slice28, so they must come after every read of their previous values above.
                state.slice151 = state.slice111 ^ state.slice151;
                state.slice151 = state.slice63 | state.slice151;
                state.slice151 = state.slice106 ^ state.slice151;
                state.slice28 = state.slice151 ^ state.slice28;
            }

            // Two copies each of slice135 & slice28 and slice135 & ~slice28 are made because the
            // slice15 section later folds different terms into slice151 and slice106, and into
            // slice111 and slice64. For slice135 = 1 and slice28 = 0 the AND copies are 0 and the
            // AND-NOT copies are 1.
            state.slice151 = state.slice135 & state.slice28;
            state.slice106 = state.slice135 & state.slice28;
            state.slice111 = state.slice135 & ~state.slice28;
            state.slice64 = state.slice135 & ~state.slice28;

            // slice73 is folded into slice153 and the sum into slice9. Both fields are recomputed
            // soon after, so slice9 carries this value only until the slice152 chain below has
            // consumed it.
            state.slice153 = state.slice73 ^ state.slice153;
            state.slice9 = state.slice153 ^ state.slice9;

            // (slice47 | slice36) ^ slice36 equals slice47 & ~slice36. With slice47 = 1 and
            // slice36 = 1 the OR is 1 and the XOR is 0; with slice47 = 1 and slice36 = 0 both
            // steps give 1; with slice47 = 0 the result is 0 either way. The masked slice47 then
            // feeds slice88, slice152 and the slice0 update.
            state.slice47 = state.slice47 | state.slice36;
            state.slice47 = state.slice36 ^ state.slice47;
            state.slice88 = state.slice47 ^ state.slice88;
            // slice152 gathers slice88, is cleared where slice20 is 1 and then has slice9 XORed
            // in. slice20 is read here with its incoming value, because it is updated only at the
            // end of the slice21 section much further down.
            state.slice152 = state.slice88 ^ state.slice152;
            state.slice152 = state.slice152 & ~state.slice20;
            state.slice152 = state.slice9 ^ state.slice152;

            // slice0 receives the slice152 result, and the new slice0 is the common operand for
            // the groups that follow, through the slice137, slice81 and slice49 paths. slice152
            // itself is rewritten on the next line, so this XOR must come first.
            state.slice0 = state.slice152 ^ state.slice0;

            state.slice152 = state.slice0 & state.slice114;
            state.slice152 = state.slice14 ^ state.slice152;
            // (slice0 & slice61) ^ slice61 equals slice61 & ~slice0: for slice0 = 1 and slice61 =
            // 1 it gives 0, and for slice0 = 0 and slice61 = 1 it gives 1. The result is masked by
            // ~slice5, mixed with slice103 and forced to 1 by slice46, and it later gets the
            // slice153 term XORed in.
            state.slice9 = state.slice0 & state.slice61;
            state.slice9 = state.slice61 ^ state.slice9;
            state.slice9 = state.slice9 & ~state.slice5;
            state.slice9 = state.slice103 ^ state.slice9;
            state.slice9 = state.slice46 | state.slice9;

            state.slice88 = state.slice0 & state.slice103;
            state.slice88 = state.slice164 ^ state.slice88;

            // Same AND-then-XOR form: slice153 becomes slice109 & ~slice0, then slice5 is XORed in
            // and the whole is added to slice9. That completes slice9, which is next read by the
            // slice144 step much further down.
            state.slice153 = state.slice0 & state.slice109;
            state.slice153 = state.slice109 ^ state.slice153;
            state.slice153 = state.slice153 ^ state.slice5;
            state.slice9 = state.slice153 ^ state.slice9;

            // slice153 is recycled as a temporary twice more, each time starting again from
            // slice0. Only the last version, slice103 ^ (slice0 & ~slice14), survives to the
            // slice69 step in the slice49 path.
            state.slice153 = state.slice0 & ~state.slice103;
            state.slice153 = state.slice72 ^ state.slice153;
            state.slice153 = state.slice153 ^ state.slice5;
            // slice139 here takes (slice0 & ~slice103) ^ slice72 ^ slice5 and is consumed by the
            // slice81 chain below, before the slice122 group reuses slice139 as a temporary.
            state.slice139 = state.slice153 ^ state.slice139;

            state.slice153 = state.slice0 & ~state.slice14;
            state.slice153 = state.slice103 ^ state.slice153;

            // slice73 is overwritten only now, after slice153 consumed its earlier value. The new
            // slice73, slice164 ^ (slice0 & ~slice61), is read again in the slice164 and slice69
            // steps further down.
            state.slice73 = state.slice0 & ~state.slice61;
            state.slice73 = state.slice164 ^ state.slice73;

            // slice97 serves twice: first as the term XORed into slice137, which slice26 then
            // forces to 1, and then, rebuilt from slice0 & slice61, as the term for slice81, which
            // is cleared where slice26 is 1 before slice139 is XORed in. The two uses of slice26,
            // OR versus AND-NOT, act in opposite ways on the same bit position.
            state.slice97 = state.slice0 & ~state.slice72;
            state.slice97 = state.slice10 ^ state.slice97;
            state.slice97 = state.slice5 & state.slice97;
            state.slice97 = state.slice114 ^ state.slice97;
            state.slice137 = state.slice97 ^ state.slice137;
            state.slice137 = state.slice137 | state.slice26;
            state.slice97 = state.slice0 & state.slice61;
            state.slice97 = state.slice72 ^ state.slice97;
            state.slice97 = state.slice97 & ~state.slice5;
            state.slice97 = state.slice88 ^ state.slice97;
            state.slice81 = state.slice97 ^ state.slice81;
            state.slice81 = state.slice81 & ~state.slice26;
            state.slice81 = state.slice139 ^ state.slice81;

            // slice122 absorbs the slice81 result and becomes the gating operand of the next
            // group, which forms products of slice122 with slice56, slice108, slice34 and slice7.
            // That group overwrites slice81, slice139, slice97 and slice88 right away, so their
            // previous values must all be consumed before this point.
            state.slice122 = state.slice81 ^ state.slice122;

            {
                // Pairs such as slice97 and slice88 start equal, as slice56 & slice139, and then
                // diverge as different terms are XORed in. Several terms simplify: slice146 =
                // (slice56 & slice38) ^ slice38 equals slice38 & ~slice56. Since slice100 =
                // slice108 | slice122, slice100 & ~slice108 equals slice122 & ~slice108, so
                // slice74 = slice38 ^ (slice56 & ~(slice122 & ~slice108)).
                state.slice81 = state.slice56 & ~state.slice122;
                state.slice139 = state.slice108 & ~state.slice122;
                state.slice97 = state.slice56 & state.slice139;
                state.slice88 = state.slice56 & state.slice139;
                state.slice72 = state.slice34 & ~state.slice122;
                state.slice114 = state.slice122 & ~state.slice108;
                state.slice120 = state.slice114 ^ state.slice120;
                state.slice114 = state.slice56 & state.slice114;
                state.slice114 = state.slice108 ^ state.slice114;
                state.slice10 = state.slice122 & state.slice7;
                // slice38 is slice122 ^ slice108 for the steps up to slice74 and is then replaced
                // by slice122 & slice34. The order matters because slice157, slice148, slice88,
                // slice146, slice118, slice139 and slice74 all need the XOR form. For slice122 =
                // 1, slice108 = 1 and slice56 = 1: slice38 = 0, slice157 = 1 and slice148 = 1.
                state.slice38 = state.slice122 ^ state.slice108;
                state.slice157 = state.slice38 ^ state.slice56;
                state.slice148 = state.slice56 & state.slice38;
                state.slice148 = state.slice122 ^ state.slice148;
                state.slice88 = state.slice38 ^ state.slice88;
                state.slice146 = state.slice56 & state.slice38;
                state.slice146 = state.slice38 ^ state.slice146;
                state.slice118 = state.slice56 & ~state.slice38;
                // slice139 is read for slice117 before it is recomputed from slice56 & slice122
                // and slice38. slice117 therefore holds the old slice108 & ~slice122 term XORed
                // with slice56 & slice122.
                state.slice117 = state.slice56 & state.slice122;
                state.slice117 = state.slice139 ^ state.slice117;
                state.slice139 = state.slice56 & state.slice122;
                state.slice139 = state.slice38 ^ state.slice139;
                state.slice100 = state.slice108 | state.slice122;
                state.slice118 = state.slice100 ^ state.slice118;
                state.slice97 = state.slice100 ^ state.slice97;
                state.slice74 = state.slice100 & ~state.slice108;
                state.slice74 = state.slice56 & ~state.slice74;
                state.slice74 = state.slice38 ^ state.slice74;
                state.slice38 = state.slice122 & state.slice34;
                state.slice94 = state.slice56 & state.slice122;
                // slice66 = slice122 & slice108 is the base of the last steps. slice87 = slice66 ^
                // (slice56 & ~slice66) reduces to slice66 | slice56, and slice128 = slice108 &
                // ~slice66 reduces to slice108 & ~slice122. slice95 and slice3 both start from
                // slice56 & slice66, after which slice3 adds slice122.
                state.slice66 = state.slice122 & state.slice108;
                state.slice87 = state.slice56 & ~state.slice66;
                state.slice87 = state.slice66 ^ state.slice87;
                state.slice128 = state.slice108 & ~state.slice66;
                state.slice81 = state.slice128 ^ state.slice81;
                state.slice95 = state.slice56 & state.slice66;
                state.slice3 = state.slice56 & state.slice66;
                state.slice3 = state.slice122 ^ state.slice3;
            }

            {
                // slice164 is XORed with slice0 and then used in three forms: two ORs with slice5
                // feeding different partners, and one AND-NOT with slice5. slice69 reads the
                // earlier slice152 before slice152 is overwritten, and slice46 forces bits to 1 in
                // both the slice152 and slice164 paths.
                state.slice76 = state.slice0 & ~state.slice109;
                state.slice76 = state.slice103 ^ state.slice76;
                state.slice164 = state.slice164 ^ state.slice0;
                state.slice69 = state.slice164 | state.slice5;
                state.slice69 = state.slice152 ^ state.slice69;
                state.slice152 = state.slice164 | state.slice5;
                state.slice152 = state.slice76 ^ state.slice152;
                state.slice152 = state.slice46 | state.slice152;
                state.slice164 = state.slice164 & ~state.slice5;
                state.slice164 = state.slice73 ^ state.slice164;
                state.slice164 = state.slice46 | state.slice164;
                state.slice164 = state.slice69 ^ state.slice164;
                // slice69 is recomputed twice from slice0 & ~slice103 with different follow-up
                // masks. The first version combines with slice153 and enters slice152; the second
                // combines with slice73 and passes through slice141 and slice137 into slice49.
                // slice137 still holds its value from the slice97 step above, so slice49 receives
                // both contributions.
                state.slice69 = state.slice0 & ~state.slice103;
                state.slice69 = state.slice109 ^ state.slice69;
                state.slice69 = state.slice69 & ~state.slice5;
                state.slice69 = state.slice153 ^ state.slice69;
                state.slice152 = state.slice69 ^ state.slice152;
                // slice152 is cleared where slice26 is 1 and then XORed with slice164 before
                // landing in slice54. Right after, slice152 and slice164 are reused for slice54 |
                // slice12 and slice54 & ~slice42, which later sections read.
                state.slice152 = state.slice152 & ~state.slice26;
                state.slice152 = state.slice164 ^ state.slice152;
                state.slice54 = state.slice152 ^ state.slice54;
                state.slice152 = state.slice54 | state.slice12;
                state.slice164 = state.slice54 & ~state.slice42;
                state.slice69 = state.slice0 & ~state.slice103;
                state.slice69 = state.slice69 & ~state.slice5;
                state.slice69 = state.slice73 ^ state.slice69;
                state.slice141 = state.slice69 ^ state.slice141;
                state.slice137 = state.slice141 ^ state.slice137;
                state.slice49 = state.slice137 ^ state.slice49;
            }


            {
                // slice49 now gates a group over slice4, slice43 and slice18 and the derived
                // slice102, slice125, slice143, slice58, slice80 and slice45. Values written early
                // in the group are read late, so each of slice58, slice102, slice104, slice125,
                // slice45 and slice80 is overwritten only after its last read in this group.
                state.slice137 = state.slice49 | state.slice4;
                state.slice137 = state.slice143 ^ state.slice137;
                // slice141 and slice137 split the same value by slice18: slice141 keeps the bits
                // where slice18 is 1 and the value is 0, and slice137 keeps the value bits where
                // slice18 is 0. For value = 1 and slice18 = 0: slice141 = 0 and slice137 = 1.
                state.slice141 = state.slice18 & ~state.slice137;
                state.slice137 = state.slice137 & ~state.slice18;
                state.slice69 = state.slice125 & ~state.slice49;
                state.slice69 = state.slice104 ^ state.slice69;
                state.slice69 = state.slice69 & ~state.slice18;
                state.slice69 = state.slice49 ^ state.slice69;
                state.slice73 = state.slice49 | state.slice102;
                state.slice73 = state.slice58 ^ state.slice73;
                state.slice73 = state.slice18 & state.slice73;
                // (slice43 & ~slice49) ^ slice43 equals slice43 & slice49. With both at 1 the
                // AND-NOT is 0 and the XOR gives 1; with slice43 = 1 and slice49 = 0 it gives 1 ^
                // 1 = 0. This goes into slice116, while the next recomputation of slice153 uses
                // slice45 instead and feeds both slice126 and slice73.
                state.slice153 = state.slice43 & ~state.slice49;
                state.slice153 = state.slice43 ^ state.slice153;
                state.slice116 = state.slice153 ^ state.slice116;
                state.slice153 = state.slice43 & ~state.slice49;
                state.slice153 = state.slice45 ^ state.slice153;
                state.slice126 = state.slice153 ^ state.slice126;
                state.slice73 = state.slice153 ^ state.slice73;
                // slice153 is rebuilt a third time as (slice49 | slice45) ^ slice102, masked by
                // ~slice18, and is kept until the updated slice102 is XORed in further down.
                // slice109 and slice76 are fresh temporaries formed the same OR-then-XOR way.
                state.slice153 = state.slice49 | state.slice45;
                state.slice153 = state.slice102 ^ state.slice153;
                state.slice153 = state.slice153 & ~state.slice18;
                state.slice109 = state.slice49 | state.slice58;
                state.slice109 = state.slice45 ^ state.slice109;
                state.slice76 = state.slice49 | state.slice125;
                state.slice76 = state.slice45 ^ state.slice76;
                // slice77 and slice163 are gated by slice18 in opposite senses, AND versus
                // AND-NOT, and both are completed later: slice163 by XOR with the updated
                // slice125, and slice77 in the slice30 group.
                state.slice77 = state.slice125 & ~state.slice49;
                state.slice77 = state.slice4 ^ state.slice77;
                state.slice77 = state.slice77 & state.slice18;
                state.slice163 = state.slice143 & ~state.slice49;
                state.slice163 = state.slice104 ^ state.slice163;
                state.slice163 = state.slice163 & ~state.slice18;
                // slice58 is updated in place from its current value, then XORed into slice141
                // before being masked by ~slice18 and mixed with slice49. slice104 is likewise
                // rebuilt from slice49 | slice125, and its AND and OR with slice18 go to slice112
                // and slice104.
                state.slice58 = state.slice49 | state.slice58;
                state.slice58 = state.slice4 ^ state.slice58;
                state.slice141 = state.slice58 ^ state.slice141;
                state.slice58 = state.slice58 & ~state.slice18;
                state.slice58 = state.slice49 ^ state.slice58;
                state.slice104 = state.slice49 | state.slice125;
                state.slice104 = state.slice4 ^ state.slice104;
                state.slice112 = state.slice18 & state.slice104;
                state.slice104 = state.slice18 | state.slice104;
                state.slice104 = state.slice109 ^ state.slice104;
                // The tail completes earlier partial values in place: slice102, slice125, slice45
                // and slice80 are each combined with slice49 or ~slice49 and then XORed into the
                // results that need them (slice153, slice112, slice163, slice161, slice137). For
                // slice125 = 1 and slice49 = 0 the mask keeps 1, and both slice163 and slice161
                // flip at that bit.
                state.slice102 = state.slice49 | state.slice102;
                state.slice102 = state.slice125 ^ state.slice102;
                state.slice153 = state.slice102 ^ state.slice153;
                state.slice112 = state.slice102 ^ state.slice112;
                state.slice125 = state.slice125 & ~state.slice49;
                state.slice163 = state.slice125 ^ state.slice163;
                state.slice161 = state.slice125 ^ state.slice161;
                state.slice45 = state.slice45 & ~state.slice49;
                state.slice45 = state.slice143 ^ state.slice45;
                state.slice45 = state.slice45 & ~state.slice18;
                state.slice45 = state.slice80 ^ state.slice45;
                state.slice80 = state.slice80 & ~state.slice49;
                state.slice137 = state.slice80 ^ state.slice137;
            }

            // slice103 becomes slice0 & slice103 & ~slice5 and feeds slice144, which slice26
            // forces to 1 before slice9 from the slice0 group is XORed in. The result is added
            // into slice15.
            state.slice103 = state.slice0 & state.slice103;
            state.slice103 = state.slice103 & ~state.slice5;
            state.slice144 = state.slice103 ^ state.slice144;
            state.slice144 = state.slice26 | state.slice144;
            state.slice144 = state.slice9 ^ state.slice144;
            state.slice15 = state.slice144 ^ state.slice15;

            {
                // slice15 and slice28 drive this group, gated by slice135, slice149, slice8 and
                // slice23. Note that (slice149 & ~slice151) ^ slice151 equals slice149 | slice151:
                // with slice149 = 0 and slice151 = 1 it gives 0 ^ 1 = 1, with slice149 = 1 and
                // slice151 = 0 it gives 1 ^ 0 = 1, and with both at 0 it gives 0.
                state.slice144 = state.slice8 & state.slice15;
                // slice9 and slice103 both come from slice15 & ~slice28. slice103 is masked by
                // slice135 at once, and slice9 only after it has been XORed into slice151, which
                // at this point still holds slice135 & slice28.
                state.slice9 = state.slice15 & ~state.slice28;
                state.slice103 = state.slice135 & state.slice9;
                state.slice151 = state.slice9 ^ state.slice151;
                state.slice80 = state.slice149 & state.slice151;
                state.slice143 = state.slice149 & state.slice151;
                state.slice125 = state.slice149 & ~state.slice151;
                state.slice125 = state.slice151 ^ state.slice125;
                state.slice9 = state.slice135 & state.slice9;
                state.slice102 = state.slice8 & ~state.slice15;
                state.slice102 = state.slice102 & state.slice23;
                // slice109 = slice15 | slice28 is the shared term for the rest of the group. It is
                // XORed into slice111, which still holds slice135 & ~slice28, and slice111 is then
                // split by slice149 into slice93, slice90 and a masked slice111.
                state.slice109 = state.slice15 | state.slice28;
                state.slice111 = state.slice109 ^ state.slice111;
                state.slice93 = state.slice149 & state.slice111;
                state.slice90 = state.slice149 & ~state.slice111;
                state.slice90 = state.slice151 ^ state.slice90;
                state.slice111 = state.slice111 & ~state.slice149;
                // slice151 is replaced only after slice80, slice143, slice125 and slice90 have
                // read its previous value. The new slice151 and slice150 are combined with slice32
                // in the slice32 section further down.
                state.slice151 = state.slice149 & ~state.slice109;
                state.slice150 = state.slice135 & state.slice109;
                state.slice151 = state.slice150 ^ state.slice151;
                state.slice150 = state.slice109 ^ state.slice135;
                state.slice150 = state.slice150 & ~state.slice149;
                state.slice92 = state.slice135 & ~state.slice109;
                state.slice92 = state.slice28 ^ state.slice92;
                state.slice143 = state.slice92 ^ state.slice143;
                // slice92 is first slice109 & ~slice28, which reduces to slice15 & ~slice28, and
                // is then XORed into slice103. slice6 and slice78 split slice92 ^ slice135 by
                // slice149, one by AND and one by AND-NOT, and slice27 accumulates the final
                // slice103.
                state.slice92 = state.slice109 & ~state.slice28;
                state.slice6 = state.slice92 ^ state.slice135;
                state.slice78 = state.slice149 & ~state.slice6;
                state.slice6 = state.slice149 & state.slice6;
                state.slice103 = state.slice92 ^ state.slice103;
                state.slice111 = state.slice103 ^ state.slice111;
                state.slice27 = state.slice103 ^ state.slice27;
            }
            {
                // slice92 is rebuilt from (slice8 & ~slice15) ^ slice15, which equals slice8 |
                // slice15, so slice92 = slice23 & ~(slice8 | slice15). For slice8 = 0, slice15 = 0
                // and slice23 = 1 it is 1, and it is 0 wherever slice8 or slice15 is 1.
                state.slice92 = state.slice8 & ~state.slice15;
                state.slice92 = state.slice15 ^ state.slice92;
                state.slice92 = state.slice23 & ~state.slice92;
                state.slice86 = state.slice8 & state.slice15;
                // slice167 = slice15 ^ slice28 is the base of this group. slice64 and slice106,
                // which still hold slice135 & ~slice28 and slice135 & slice28, get it XORed in,
                // and slice64 also takes slice149. slice166 and slice168 take their first values
                // in this call here.
                state.slice166 = state.slice28 & state.slice15;
                state.slice166 = state.slice135 & state.slice166;
                state.slice167 = state.slice15 ^ state.slice28;
                state.slice168 = state.slice135 & ~state.slice167;
                state.slice64 = state.slice167 ^ state.slice64;
                state.slice64 = state.slice64 ^ state.slice149;
                state.slice106 = state.slice167 ^ state.slice106;
                state.slice80 = state.slice106 ^ state.slice80;
                state.slice106 = state.slice135 & ~state.slice167;
                state.slice106 = state.slice109 ^ state.slice106;
                state.slice106 = state.slice149 & state.slice106;
                // (slice135 & ~slice167) ^ slice167 equals slice135 | slice167, so slice109 is
                // slice135 | (slice15 ^ slice28) before it is XORed into slice78. slice109 is then
                // reused as slice28 & ~slice15.
                state.slice109 = state.slice135 & ~state.slice167;
                state.slice109 = state.slice167 ^ state.slice109;
                state.slice78 = state.slice109 ^ state.slice78;
                state.slice109 = state.slice28 & ~state.slice15;
                state.slice168 = state.slice109 ^ state.slice168;
                state.slice106 = state.slice168 ^ state.slice106;
                // slice9, which is slice135 & slice15 & ~slice28 at this point, takes slice28 &
                // ~slice15, and the result is XORed into slice150, slice6 and slice93. slice9 is
                // then recomputed as slice166 ^ (slice149 & ~(slice135 & ~slice15)), and slice166
                // is reused afterwards.
                state.slice9 = state.slice109 ^ state.slice9;
                state.slice150 = state.slice9 ^ state.slice150;
                state.slice6 = state.slice9 ^ state.slice6;
                state.slice93 = state.slice9 ^ state.slice93;
                state.slice9 = state.slice135 & ~state.slice15;
                state.slice9 = state.slice149 & ~state.slice9;
                state.slice9 = state.slice166 ^ state.slice9;
                state.slice166 = state.slice23 & ~state.slice15;
            }

            {
                // slice109 = slice52 & ~(slice60 & ~slice47) is taken before slice60 is
                // overwritten with (slice47 & slice60) ^ slice83, so both use the incoming
                // slice60. For slice60 = 1, slice47 = 0 and slice52 = 1: slice109 = 0 and slice60
                // = slice83. Their XOR is added into slice98 and then into slice21.
                state.slice109 = state.slice60 & ~state.slice47;
                state.slice109 = state.slice52 & ~state.slice109;
                state.slice60 = state.slice47 & state.slice60;
                state.slice60 = state.slice83 ^ state.slice60;
                state.slice109 = state.slice60 ^ state.slice109;
                state.slice98 = state.slice109 ^ state.slice98;
                state.slice21 = state.slice98 ^ state.slice21;
            }

            {
                // slice21 gates this long group, combined with slice48, slice134, slice96,
                // slice29, slice57 and slice154. slice147, slice136, slice31, slice82 and slice59
                // are each updated from their own incoming value and slice21 before anything
                // reuses those fields, and slice147 and slice19 are completed in later groups.
                state.slice147 = state.slice147 & ~state.slice21;
                state.slice147 = state.slice19 ^ state.slice147;
                state.slice147 = state.slice154 & ~state.slice147;
                state.slice19 = state.slice142 & ~state.slice21;
                state.slice19 = state.slice41 ^ state.slice19;
                state.slice19 = state.slice19 & state.slice154;
                // Several products of slice48, slice134 and slice21 are formed twice under
                // different names, such as slice60 and slice109, slice68 and slice133, and
                // slice123 and the second slice136. Each copy can then be masked or mixed
                // separately; slice60 is masked by ~slice96 at once, while slice109 waits for
                // slice136 to be XORed in.
                state.slice98 = state.slice48 & state.slice21;
                state.slice98 = state.slice98 & ~state.slice96;
                state.slice109 = state.slice134 & state.slice21;
                state.slice60 = state.slice48 & state.slice109;
                state.slice60 = state.slice60 & ~state.slice96;
                state.slice109 = state.slice48 & state.slice109;
                state.slice136 = state.slice21 | state.slice136;
                state.slice136 = state.slice123 ^ state.slice136;
                state.slice31 = state.slice21 | state.slice31;
                state.slice31 = state.slice133 ^ state.slice31;
                state.slice82 = state.slice82 & ~state.slice21;
                state.slice82 = state.slice68 ^ state.slice82;
                state.slice82 = state.slice154 & ~state.slice82;
                state.slice82 = state.slice136 ^ state.slice82;
                // slice136 is reused four times as a temporary: slice134 & ~slice21, then slice21
                // | that, which reduces to slice21 | slice134, then slice21 ^ (slice48 & that),
                // then slice21 & ~slice134. Each later reader, such as slice98, slice68 and
                // slice83, must sit after the version it needs.
                state.slice136 = state.slice134 & ~state.slice21;
                state.slice68 = state.slice48 & state.slice136;
                state.slice133 = state.slice48 & state.slice136;
                state.slice109 = state.slice136 ^ state.slice109;
                state.slice109 = state.slice109 & ~state.slice96;
                state.slice136 = state.slice21 | state.slice136;
                state.slice123 = state.slice48 & state.slice136;
                state.slice136 = state.slice48 & state.slice136;
                state.slice136 = state.slice21 ^ state.slice136;
                state.slice98 = state.slice136 ^ state.slice98;
                // slice68 ends as slice29 & (slice21 ^ (slice96 & ((slice21 & ~slice134) ^
                // (slice48 & slice134 & ~slice21)))). slice83, slice47, slice52 and slice168 are
                // fresh temporaries here, their incoming values having been consumed before this
                // group.
                state.slice136 = state.slice21 & ~state.slice134;
                state.slice68 = state.slice136 ^ state.slice68;
                state.slice68 = state.slice96 & state.slice68;
                state.slice68 = state.slice21 ^ state.slice68;
                state.slice68 = state.slice29 & state.slice68;
                state.slice83 = state.slice48 & ~state.slice136;
                state.slice47 = state.slice136 & ~state.slice96;
                state.slice52 = state.slice21 & ~state.slice136;
                state.slice168 = state.slice48 & ~state.slice52;
                state.slice167 = state.slice48 & ~state.slice136;
                // slice167 = (slice48 & ~slice136) ^ slice136 equals slice48 | slice136, that is
                // slice48 | (slice21 & ~slice134). By the same identity with slice96, slice169
                // ends as slice29 & (slice167 | slice96). slice65 combines its incoming value with
                // slice136 and is then gated by slice29 and slice57.
                state.slice167 = state.slice136 ^ state.slice167;
                state.slice169 = state.slice96 & ~state.slice167;
                state.slice169 = state.slice167 ^ state.slice169;
                state.slice169 = state.slice29 & state.slice169;
                state.slice47 = state.slice167 ^ state.slice47;
                state.slice65 = state.slice136 ^ state.slice65;
                state.slice65 = state.slice29 & ~state.slice65;
                state.slice65 = state.slice47 ^ state.slice65;
                state.slice65 = state.slice57 & ~state.slice65;
                // slice47 = slice134 | slice21 feeds slice136, via an OR with slice96, before
                // slice47 becomes slice134 ^ (slice48 & ~(slice134 | slice21)). With slice134 = 0,
                // slice21 = 0 and slice48 = 1 that is 1, and with slice134 = 1 it is always 1
                // because the AND-NOT term is 0.
                state.slice47 = state.slice134 | state.slice21;
                state.slice136 = state.slice47 | state.slice96;
                state.slice47 = state.slice48 & ~state.slice47;
                state.slice47 = state.slice134 ^ state.slice47;
                state.slice167 = state.slice47 & ~state.slice96;
                state.slice167 = state.slice134 ^ state.slice167;
                state.slice167 = state.slice29 & ~state.slice167;
                // slice170 and slice171 both start as slice48 & slice21. slice170 picks up slice52
                // (slice21 & ~slice136 from above) and gives slice52 its next value as slice170 ^
                // slice96, while slice171 picks up slice134 and flows into the recomputed
                // slice136, which slice29 then clears.
                state.slice170 = state.slice48 & state.slice21;
                state.slice170 = state.slice52 ^ state.slice170;
                state.slice52 = state.slice170 ^ state.slice96;
                state.slice170 = state.slice170 | state.slice96;
                state.slice171 = state.slice48 & state.slice21;
                state.slice171 = state.slice134 ^ state.slice171;
                state.slice136 = state.slice171 ^ state.slice136;
                state.slice136 = state.slice29 & ~state.slice136;
                // slice59 uses its incoming value masked by ~slice21 plus the incoming slice145.
                // Only then is slice145 overwritten with slice134 ^ slice21, the term that the
                // rest of the group folds into slice171, slice52, slice168 and slice83.
                state.slice59 = state.slice59 & ~state.slice21;
                state.slice59 = state.slice145 ^ state.slice59;
                state.slice145 = state.slice134 ^ state.slice21;
                state.slice171 = state.slice48 & ~state.slice145;
                state.slice171 = state.slice96 & state.slice171;
                state.slice171 = state.slice21 ^ state.slice171;
                state.slice171 = state.slice29 & ~state.slice171;
                state.slice171 = state.slice52 ^ state.slice171;
                state.slice52 = state.slice145 & ~state.slice96;
                state.slice52 = state.slice47 ^ state.slice52;
                state.slice52 = state.slice29 & state.slice52;
                // slice52 collects slice60 (slice48 & slice134 & slice21 & ~slice96) and is
                // finally gated by ~slice57. slice136 ends as slice171 ^ (slice57 & (slice83 ^
                // slice136)), and that value is XORed into slice20, the gating operand of the next
                // groups.
                state.slice52 = state.slice60 ^ state.slice52;
                state.slice52 = state.slice57 & ~state.slice52;
                state.slice168 = state.slice145 ^ state.slice168;
                state.slice170 = state.slice168 ^ state.slice170;
                state.slice68 = state.slice170 ^ state.slice68;
                state.slice83 = state.slice145 ^ state.slice83;
                state.slice136 = state.slice83 ^ state.slice136;
                state.slice136 = state.slice136 & state.slice57;
                state.slice136 = state.slice171 ^ state.slice136;
                state.slice20 = state.slice136 ^ state.slice20;
            }
            {
                // slice20 gates this group. Most lines have the form (slice20 | x) ^ y, which
                // yields ~y where slice20 is 1 and x ^ y where slice20 is 0, and some results are
                // then gated by slice132 or slice33. For slice20 = 1 and y = 1 the result is 0;
                // for slice20 = 0, x = 1 and y = 0 it is 1.
                state.slice114 = state.slice20 | state.slice114;
                state.slice114 = state.slice120 ^ state.slice114;
                state.slice114 = state.slice132 & state.slice114;

                state.slice95 = state.slice20 | state.slice95;
                state.slice95 = state.slice88 ^ state.slice95;
                state.slice88 = state.slice20 | state.slice157;
                state.slice88 = state.slice3 ^ state.slice88;
                state.slice88 = state.slice132 & ~state.slice88;
                state.slice128 = state.slice20 | state.slice128;
                state.slice128 = state.slice81 ^ state.slice128;
                state.slice100 = state.slice20 | state.slice100;
                state.slice100 = state.slice120 ^ state.slice100;
                state.slice100 = state.slice132 & ~state.slice100;
                state.slice100 = state.slice128 ^ state.slice100;
                // slice128 is reused right after its first value has been folded into slice100,
                // and then once more. Each version is consumed before the next assignment, so
                // slice88 gets the slice139/slice74 version, and slice128 ends as slice122 &
                // (slice7 ^ (slice20 | slice34)) for the later slice87 step.
                state.slice128 = state.slice139 & ~state.slice20;
                state.slice128 = state.slice74 ^ state.slice128;
                state.slice88 = state.slice128 ^ state.slice88;
                // slice127 is masked by ~slice20, mixed with slice34 and forced by slice122. It is
                // completed in the next group, where slice97 is XORed in before slice72 joins.
                state.slice127 = state.slice127 & ~state.slice20;
                state.slice127 = state.slice34 ^ state.slice127;
                state.slice127 = state.slice122 | state.slice127;
                state.slice128 = state.slice20 | state.slice34;
                state.slice128 = state.slice7 ^ state.slice128;
                state.slice128 = state.slice122 & state.slice128;
                state.slice81 = state.slice20 | state.slice81;
                state.slice81 = state.slice87 ^ state.slice81;
                state.slice81 = state.slice132 & state.slice81;
                // slice87, slice146, slice119 and slice38 are refreshed here. slice38, which has
                // held slice122 & slice34 since the slice122 group, takes slice119 and is then
                // cleared where slice33 is 1.
                state.slice87 = state.slice113 & ~state.slice20;
                state.slice87 = state.slice34 ^ state.slice87;
                state.slice146 = state.slice20 | state.slice146;
                state.slice146 = state.slice157 ^ state.slice146;
                state.slice119 = state.slice20 | state.slice119;
                state.slice119 = state.slice7 ^ state.slice119;
                state.slice38 = state.slice119 ^ state.slice38;
                state.slice38 = state.slice33 & ~state.slice38;
            }

            {
                // slice157 is built twice: first as slice155 ^ (slice20 | slice140), which feeds
                // slice72 and slice10, and then, after those reads, as slice97 ^ (slice132 &
                // ~(slice97 ^ slice20)). The second form uses slice97 before slice97 itself is
                // replaced by slice43 ^ (slice20 | slice34).
                state.slice157 = state.slice20 | state.slice140;
                state.slice157 = state.slice155 ^ state.slice157;
                state.slice72 = state.slice157 ^ state.slice72;
                state.slice72 = state.slice33 & ~state.slice72;
                state.slice10 = state.slice157 ^ state.slice10;
                state.slice157 = state.slice97 ^ state.slice20;
                state.slice157 = state.slice132 & ~state.slice157;
                state.slice157 = state.slice97 ^ state.slice157;
                state.slice97 = state.slice20 | state.slice34;
                state.slice97 = state.slice43 ^ state.slice97;
                state.slice155 = state.slice97 & ~state.slice122;
                state.slice155 = state.slice43 ^ state.slice155;
                state.slice155 = state.slice33 & state.slice155;
                state.slice127 = state.slice97 ^ state.slice127;
                state.slice72 = state.slice127 ^ state.slice72;
                // slice127 and slice72 split the same value by slice124 into an AND and an OR, and
                // slice113 and slice38 do the same a few lines on. For value = 1 and slice124 = 0
                // the AND copy is 0 and the OR copy is 1. Each pair is later XORed with a shared
                // term, slice155 or slice128, on its way to slice53, slice63 and slice75.
                state.slice127 = state.slice72 & state.slice124;
                state.slice72 = state.slice124 | state.slice72;
                // slice94, which held slice56 & slice122, is reduced to the bits where slice20 is
                // also 1, inverted within slice132 and XORed with slice95.
                state.slice94 = state.slice94 & state.slice20;
                state.slice94 = state.slice132 & ~state.slice94;
                state.slice94 = state.slice95 ^ state.slice94;
                state.slice113 = state.slice113 & ~state.slice20;
                state.slice113 = state.slice140 ^ state.slice113;
                state.slice113 = state.slice122 | state.slice113;
                state.slice113 = state.slice87 ^ state.slice113;
                state.slice38 = state.slice113 ^ state.slice38;
                state.slice113 = state.slice124 | state.slice38;
                state.slice38 = state.slice38 & state.slice124;
                // (slice20 | slice34) ^ slice34 equals slice20 & ~slice34, so slice87 is 1 only
                // where slice20 is 1 and slice34 is 0. slice34 is overwritten on the next line,
                // after its last read in this group as an incoming value.
                state.slice87 = state.slice20 | state.slice34;
                state.slice87 = state.slice34 ^ state.slice87;
                state.slice34 = state.slice87 | state.slice122;
                state.slice34 = state.slice119 ^ state.slice34;
                state.slice155 = state.slice34 ^ state.slice155;
                state.slice127 = state.slice155 ^ state.slice127;
                state.slice53 = state.slice127 ^ state.slice53;
                state.slice72 = state.slice155 ^ state.slice72;
                state.slice63 = state.slice72 ^ state.slice63;

                // slice128 takes slice87, is cleared where slice33 is 1 and gets slice10 XORed in.
                // This single value completes both slice113, which is then added into slice75, and
                // slice38.
                state.slice128 = state.slice87 ^ state.slice128;
                state.slice128 = state.slice33 & ~state.slice128;
                state.slice128 = state.slice10 ^ state.slice128;
                state.slice113 = state.slice128 ^ state.slice113;
                state.slice75 = state.slice113 ^ state.slice75;
                state.slice38 = state.slice128 ^ state.slice38;

                // slice38 takes slice48 after its slice124 and slice128 terms. From here it is
                // read with slice161 and slice117 in the slice30 and slice32 sections.
                state.slice38 = state.slice38 ^ state.slice48;
            }

            {
                // slice66 = slice20 & ~slice66 uses slice122 & slice108 from the slice122 group,
                // and slice117, slice139 and slice148 are likewise finished from values set there.
                // slice139 is read before its OR with slice20 overwrites it.
                state.slice66 = state.slice20 & ~state.slice66;
                state.slice66 = state.slice139 ^ state.slice66;
                state.slice114 = state.slice66 ^ state.slice114;
                state.slice117 = state.slice117 & ~state.slice20;
                state.slice117 = state.slice118 ^ state.slice117;
                state.slice117 = state.slice132 & ~state.slice117;
                state.slice139 = state.slice20 | state.slice139;
                state.slice139 = state.slice56 ^ state.slice139;
                state.slice81 = state.slice139 ^ state.slice81;
                state.slice148 = state.slice148 & ~state.slice20;
                state.slice148 = state.slice132 & ~state.slice148;
                state.slice148 = state.slice146 ^ state.slice148;
            }

            {
                // A pure XOR chain: each field takes its own old value XORed with the running
                // result, so slice71 ends as its incoming value XORed with slice105, slice52,
                // slice167, slice109, slice123 and slice145 as they stood. Reordering these lines
                // would change which fields hold partial sums.
                state.slice123 = state.slice145 ^ state.slice123;
                state.slice109 = state.slice123 ^ state.slice109;
                state.slice167 = state.slice109 ^ state.slice167;
                state.slice52 = state.slice167 ^ state.slice52;
                state.slice105 = state.slice52 ^ state.slice105;
                state.slice71 = state.slice105 ^ state.slice71;
            }

            {
                // slice105 gates this group with slice37, slice18, slice16, slice4 and slice135.
                // slice71 is masked by ~slice16 before any other use. slice52 = (slice37 &
                // ~slice105) ^ slice105 equals slice37 | slice105 and is then gated by slice4, so
                // for slice37 = 0 and slice105 = 1 it is 1 wherever slice4 is 1.
                state.slice71 = state.slice71 & ~state.slice16;

                state.slice52 = state.slice37 & ~state.slice105;
                state.slice52 = state.slice105 ^ state.slice52;
                state.slice52 = state.slice4 & state.slice52;
                state.slice167 = state.slice37 & ~state.slice105;
                // slice109 = slice18 ^ slice105 is kept for the slice155 step in a later group.
                // slice118 = slice18 | slice105 feeds slice71, slice66, slice128, slice113,
                // slice123 and slice10 in its OR form before it is narrowed to slice18 &
                // ~slice105.
                state.slice109 = state.slice18 ^ state.slice105;
                state.slice123 = state.slice37 & ~state.slice109;
                state.slice146 = state.slice37 & state.slice105;
                state.slice139 = state.slice4 & ~state.slice105;
                state.slice118 = state.slice18 | state.slice105;
                state.slice71 = state.slice118 ^ state.slice71;
                state.slice71 = state.slice4 & state.slice71;
                state.slice66 = state.slice118 & ~state.slice16;
                state.slice128 = state.slice118 ^ state.slice37;
                state.slice113 = state.slice37 & state.slice118;
                state.slice123 = state.slice118 ^ state.slice123;
                state.slice123 = state.slice16 & ~state.slice123;
                state.slice10 = state.slice37 & state.slice118;
                state.slice10 = state.slice105 ^ state.slice10;
                state.slice10 = state.slice16 | state.slice10;
                state.slice10 = state.slice128 ^ state.slice10;
                state.slice128 = state.slice37 & ~state.slice118;
                state.slice128 = state.slice128 & ~state.slice16;
                state.slice118 = state.slice118 & ~state.slice105;
                state.slice167 = state.slice118 ^ state.slice167;
                state.slice87 = state.slice16 | state.slice167;
                state.slice35 = state.slice167 ^ state.slice35;
                state.slice35 = state.slice4 & state.slice35;
                // slice167 is replaced by slice105 & slice18 only after slice87 and slice35 have
                // read the slice118 ^ (slice37 & ~slice105) form. The new slice167 is then XORed
                // into slice158, slice113, slice70, slice123 and slice146.
                state.slice167 = state.slice105 & state.slice18;
                state.slice158 = state.slice167 ^ state.slice158;
                state.slice158 = state.slice158 & ~state.slice16;
                state.slice158 = state.slice118 ^ state.slice158;
                state.slice113 = state.slice167 ^ state.slice113;
                state.slice118 = state.slice16 | state.slice113;
                // slice70 is split by slice16 and slice4 into slice72, slice155 and the rest of
                // slice70, and both slice155 and slice70 are gated by ~slice135. slice158 is
                // recomputed only after slice155 has read its earlier value.
                state.slice70 = state.slice167 ^ state.slice70;
                state.slice72 = state.slice70 & ~state.slice16;
                state.slice155 = state.slice16 | state.slice70;
                state.slice155 = state.slice4 & ~state.slice155;
                state.slice155 = state.slice158 ^ state.slice155;
                state.slice155 = state.slice135 & ~state.slice155;
                state.slice158 = state.slice70 & ~state.slice16;
                state.slice158 = state.slice167 ^ state.slice158;
                state.slice70 = state.slice70 & ~state.slice16;
                state.slice70 = state.slice113 ^ state.slice70;
                state.slice70 = state.slice4 & state.slice70;
                state.slice70 = state.slice123 ^ state.slice70;
                state.slice70 = state.slice135 & ~state.slice70;
                // slice123 = (slice37 & slice167) ^ slice167 reduces to slice167 & ~slice37 and is
                // kept for the next group. The group ends by chaining slice146, slice87, slice139
                // and slice70 so that slice26 receives the running sum.
                state.slice123 = state.slice37 & state.slice167;
                state.slice123 = state.slice167 ^ state.slice123;
                state.slice146 = state.slice167 ^ state.slice146;
                state.slice87 = state.slice146 ^ state.slice87;
                state.slice139 = state.slice87 ^ state.slice139;
                state.slice70 = state.slice139 ^ state.slice70;
                state.slice26 = state.slice70 ^ state.slice26;
            }

            {
                // slice167 takes slice37 and then supplies slice72, slice10 and slice66. slice10
                // is combined with slice123 and slice158 from the previous group and gated by
                // slice4 and ~slice135 before slice72 is XORed in, and the result updates
                // slice134, which the slice117 section later reads.
                state.slice167 = state.slice167 ^ state.slice37;
                state.slice72 = state.slice167 ^ state.slice72;
                state.slice72 = state.slice4 & ~state.slice72;
                state.slice72 = state.slice10 ^ state.slice72;
                state.slice10 = state.slice167 & ~state.slice16;
                state.slice10 = state.slice123 ^ state.slice10;
                state.slice10 = state.slice4 & state.slice10;
                state.slice10 = state.slice158 ^ state.slice10;
                state.slice10 = state.slice135 & ~state.slice10;
                state.slice10 = state.slice72 ^ state.slice10;
                state.slice134 = state.slice10 ^ state.slice134;
                // slice66, which holds slice118 & ~slice16 from the previous group, takes
                // slice167, passes into slice71 and slice155, and the final sum is added to
                // slice40.
                state.slice66 = state.slice167 ^ state.slice66;
                state.slice71 = state.slice66 ^ state.slice71;
                state.slice155 = state.slice71 ^ state.slice155;
                state.slice40 = state.slice155 ^ state.slice40;
            }
            {
                // slice155 = slice105 & ~slice18 yields two products with slice37. One becomes
                // slice71 and feeds slice128 and slice35; the other takes slice109 and passes
                // through slice118 and slice52. Both paths meet in slice35, which is added to
                // slice17.
                state.slice155 = state.slice105 & ~state.slice18;
                state.slice71 = state.slice37 & state.slice155;
                state.slice71 = state.slice18 ^ state.slice71;
                state.slice128 = state.slice71 ^ state.slice128;
                state.slice35 = state.slice128 ^ state.slice35;
                state.slice35 = state.slice135 & state.slice35;
                state.slice155 = state.slice37 & state.slice155;
                state.slice155 = state.slice109 ^ state.slice155;
                state.slice118 = state.slice155 ^ state.slice118;
                state.slice52 = state.slice118 ^ state.slice52;
                state.slice35 = state.slice52 ^ state.slice35;
                state.slice17 = state.slice35 ^ state.slice17;

                // slice48 takes slice145 (slice134 ^ slice21 from the slice21 group) and slice96,
                // then slice169 and slice65 from that same group are chained in, so slice50
                // receives the sum.
                state.slice48 = state.slice145 ^ state.slice48;
                state.slice48 = state.slice48 ^ state.slice96;
                state.slice169 = state.slice48 ^ state.slice169;
                state.slice65 = state.slice169 ^ state.slice65;
                state.slice50 = state.slice65 ^ state.slice50;
            }

            {
                // slice107 is masked by ~slice50 and mixed with slice56, and is next read in the
                // slice25 group. The following lines use slice154 and slice129 as gates: slice65
                // is rebuilt from slice79 and slice130, with slice79 narrowed only after that
                // read. slice160, slice165, slice147 and slice110 are finished from their own
                // earlier values, and slice59 is replaced only after slice160 has read it.
                state.slice107 = state.slice107 & ~state.slice50;
                state.slice107 = state.slice56 ^ state.slice107;
                state.slice65 = state.slice21 | state.slice79;
                state.slice65 = state.slice130 ^ state.slice65;
                state.slice65 = state.slice154 & ~state.slice65;
                state.slice65 = state.slice31 ^ state.slice65;
                state.slice65 = state.slice65 & ~state.slice129;
                state.slice79 = state.slice21 & ~state.slice79;
                state.slice160 = state.slice160 & ~state.slice21;
                state.slice160 = state.slice154 & ~state.slice160;
                state.slice160 = state.slice59 ^ state.slice160;
                state.slice59 = state.slice21 & ~state.slice156;
                state.slice59 = state.slice142 ^ state.slice59;
                state.slice59 = state.slice154 & ~state.slice59;
                state.slice165 = state.slice165 & ~state.slice21;
                state.slice147 = state.slice165 ^ state.slice147;
                state.slice147 = state.slice129 | state.slice147;
                state.slice110 = state.slice21 | state.slice110;
                state.slice110 = state.slice91 ^ state.slice110;
                state.slice138 = state.slice110 ^ state.slice138;
                state.slice65 = state.slice138 ^ state.slice65;
                // slice30 receives slice65 ^ slice138, where slice138 has absorbed slice110, and
                // the new slice30 becomes the gate for the slice49 products still pending.
                state.slice30 = state.slice65 ^ state.slice30;

                // slice126, slice153 and slice45 are cleared or forced by slice30 and mixed with
                // slice137, slice141 and slice73. slice124 forces slice126 before slice45 and
                // slice126 combine into slice5.
                state.slice126 = state.slice126 & ~state.slice30;
                state.slice126 = state.slice137 ^ state.slice126;
                state.slice126 = state.slice124 | state.slice126;
                state.slice153 = state.slice153 & ~state.slice30;
                state.slice153 = state.slice141 ^ state.slice153;
                state.slice45 = state.slice30 | state.slice45;
                state.slice45 = state.slice73 ^ state.slice45;
                state.slice126 = state.slice45 ^ state.slice126;
                state.slice5 = state.slice126 ^ state.slice5;

            }

            {
                // The new slice5 and slice26 are expanded into two-input functions. slice45 =
                // (slice5 | slice26) & ~slice26 reduces to slice5 & ~slice26, the same as slice73,
                // and slice137 = slice26 & ~(slice5 & slice26) reduces to slice26 & ~slice5, the
                // same as slice65. For slice5 = 1 and slice26 = 0: slice126 = 1, slice45 = slice73
                // = 1, slice141 = 0, slice137 = slice65 = 0 and slice138 = 1.
                state.slice126 = state.slice5 | state.slice26;
                state.slice45 = state.slice126 & ~state.slice26;
                state.slice73 = state.slice5 & ~state.slice26;
                state.slice141 = state.slice5 & state.slice26;
                state.slice137 = state.slice26 & ~state.slice141;
                state.slice65 = state.slice26 & ~state.slice5;
                state.slice138 = state.slice5 ^ state.slice26;

                // (slice30 | slice76) ^ slice76 equals slice30 & ~slice76, so slice110 is 1 only
                // where slice30 is 1 and slice76 is 0. slice124 then forces bits to 1 and slice153
                // is XORed in before the sum goes to slice39.
                state.slice110 = state.slice30 | state.slice76;
                state.slice110 = state.slice76 ^ state.slice110;
                state.slice110 = state.slice124 | state.slice110;
                state.slice110 = state.slice153 ^ state.slice110;
                state.slice39 = state.slice110 ^ state.slice39;

                // slice116, slice77 and slice161 finish the slice49 products under slice30 and
                // slice124. slice161 also takes slice57 and is then paired with slice38 into
                // slice77 = slice161 & slice38 and slice163 = slice134 & ~(slice38 ^ slice161),
                // both read in the slice117 section.
                state.slice116 = state.slice116 & ~state.slice30;
                state.slice116 = state.slice58 ^ state.slice116;
                state.slice116 = state.slice124 | state.slice116;
                state.slice77 = state.slice30 | state.slice77;
                state.slice77 = state.slice112 ^ state.slice77;
                state.slice161 = state.slice30 | state.slice161;
                state.slice161 = state.slice163 ^ state.slice161;
                state.slice161 = state.slice161 & ~state.slice124;
                state.slice161 = state.slice77 ^ state.slice161;
                state.slice161 = state.slice161 ^ state.slice57;
                state.slice77 = state.slice161 & state.slice38;
                state.slice163 = state.slice38 ^ state.slice161;
                state.slice163 = state.slice134 & ~state.slice163;

                // slice69 is cleared where slice30 is 1, mixed with slice104 and slice116, and the
                // result is added to slice44. slice44 is then paired with slice26, and since
                // (slice44 & ~slice26) ^ slice26 equals slice44 | slice26, slice69 ends as that
                // OR.
                state.slice69 = state.slice69 & ~state.slice30;
                state.slice69 = state.slice104 ^ state.slice69;
                state.slice116 = state.slice69 ^ state.slice116;
                state.slice44 = state.slice116 ^ state.slice44;

                state.slice116 = state.slice44 & ~state.slice26;
                state.slice69 = state.slice44 & ~state.slice26;
                state.slice69 = state.slice26 ^ state.slice69;
                state.slice104 = state.slice44 & state.slice26;
            }

            {
                // slice25 is built from slice159, slice19 and slice147, the last two holding
                // partial values from the slice21 group. It then gates a long group with slice12,
                // slice42 and slice54, followed by one with slice56, slice132, slice50 and slice2.
                state.slice159 = state.slice21 | state.slice159;
                state.slice159 = state.slice156 ^ state.slice159;
                state.slice19 = state.slice159 ^ state.slice19;
                state.slice147 = state.slice19 ^ state.slice147;
                state.slice25 = state.slice147 ^ state.slice25;
                // In the slice12/slice42 part many fields take both an AND and an AND-NOT form of
                // the same product. For example, slice76 and slice165 both start as slice12 &
                // ~(slice42 | slice25): with slice12 = 1, slice42 = 0 and slice25 = 0 they are 1,
                // and any 1 in slice42 or slice25 makes them 0.
                state.slice147 = state.slice12 & ~state.slice25;
                state.slice147 = state.slice54 | state.slice147;
                state.slice19 = state.slice12 & state.slice25;
                state.slice131 = state.slice25 ^ state.slice131;
                state.slice131 = state.slice54 & state.slice131;
                // slice159 = slice25 ^ slice132 ^ slice50 and slice156 = slice56 ^ slice25 ^
                // slice132 are three-input XORs. slice112 reads slice156 between its two steps, so
                // it sees slice56 ^ slice25 without slice132.
                state.slice159 = state.slice25 ^ state.slice132;
                state.slice159 = state.slice159 ^ state.slice50;
                state.slice156 = state.slice56 ^ state.slice25;
                state.slice112 = state.slice132 & ~state.slice156;
                state.slice156 = state.slice156 ^ state.slice132;
                state.slice58 = state.slice132 & ~state.slice25;
                state.slice58 = state.slice25 ^ state.slice58;
                state.slice110 = state.slice50 & state.slice25;
                state.slice153 = state.slice42 | state.slice25;
                state.slice76 = state.slice12 & ~state.slice153;
                state.slice165 = state.slice12 & ~state.slice153;
                state.slice142 = state.slice132 & ~state.slice25;
                // slice31 = slice56 & ~slice25 feeds slice130, slice169 and slice48 before being
                // widened to slice25 | slice31, which reduces to slice25 | slice56, for slice145
                // and slice112. It is then reused for slice153 ^ (slice12 & slice25).
                state.slice31 = state.slice56 & ~state.slice25;
                state.slice130 = state.slice132 & state.slice31;
                state.slice130 = state.slice50 | state.slice130;
                state.slice169 = state.slice132 & ~state.slice31;
                // slice48 = (slice132 & slice31) ^ slice31 reduces to slice31 & ~slice132, so
                // slice48 becomes slice12 | (slice50 & slice56 & ~slice25 & ~slice132). For
                // slice12 = 0 it is 1 only where all four of those conditions hold.
                state.slice48 = state.slice132 & state.slice31;
                state.slice48 = state.slice31 ^ state.slice48;
                state.slice48 = state.slice50 & state.slice48;
                state.slice48 = state.slice12 | state.slice48;
                state.slice31 = state.slice25 | state.slice31;
                state.slice145 = state.slice31 ^ state.slice132;
                state.slice145 = state.slice50 & state.slice145;
                state.slice112 = state.slice31 ^ state.slice112;
                state.slice31 = state.slice12 & state.slice25;
                state.slice31 = state.slice153 ^ state.slice31;
                // slice35 = slice25 ^ (slice12 & slice42 & slice25) reduces to slice25 & ~(slice12
                // & slice42). slice35 is then reused for slice42 & ~slice25, the term from which
                // slice71, slice66, slice101, slice67 and slice165 are updated.
                state.slice35 = state.slice42 & state.slice25;
                state.slice35 = state.slice12 & state.slice35;
                state.slice35 = state.slice25 ^ state.slice35;
                // slice52 = slice42 ^ slice25 splits slice12 into slice118, which slice54 then
                // splits into slice155 (AND-NOT) and slice118 (OR). slice109 = slice12 & ~slice52
                // is copied into slice128 with slice54 cleared before slice109 takes slice35.
                state.slice52 = state.slice42 ^ state.slice25;
                state.slice118 = state.slice12 & state.slice52;
                state.slice118 = state.slice25 ^ state.slice118;
                state.slice155 = state.slice54 & ~state.slice118;
                state.slice118 = state.slice54 | state.slice118;
                state.slice109 = state.slice12 & ~state.slice52;
                state.slice128 = state.slice109 & ~state.slice54;
                state.slice109 = state.slice109 & ~state.slice54;
                state.slice109 = state.slice35 ^ state.slice109;
                state.slice35 = state.slice42 & ~state.slice25;
                state.slice71 = state.slice25 | state.slice35;
                state.slice66 = state.slice12 & state.slice71;
                state.slice101 = state.slice71 ^ state.slice101;
                state.slice71 = state.slice12 & ~state.slice35;
                state.slice71 = state.slice52 ^ state.slice71;
                // slice67, which has held slice12 & slice42 since the start of the method, takes
                // slice35 (slice42 & ~slice25); slice52 reads it masked by ~slice54 before slice67
                // itself absorbs slice54. slice31 and slice35 then both become slice12 & ~(slice42
                // & ~slice25), and slice35 ends as slice101 ^ (slice54 | (slice153 ^ that)).
                state.slice67 = state.slice35 ^ state.slice67;
                state.slice52 = state.slice67 & ~state.slice54;
                state.slice52 = state.slice71 ^ state.slice52;
                state.slice67 = state.slice67 ^ state.slice54;
                state.slice165 = state.slice35 ^ state.slice165;
                state.slice71 = state.slice165 & ~state.slice54;
                state.slice71 = state.slice31 ^ state.slice71;
                state.slice165 = state.slice165 & ~state.slice54;
                state.slice31 = state.slice12 & ~state.slice35;
                state.slice35 = state.slice12 & ~state.slice35;
                state.slice35 = state.slice153 ^ state.slice35;
                state.slice35 = state.slice54 | state.slice35;
                state.slice35 = state.slice101 ^ state.slice35;


                // slice153 is reused as slice25 & ~slice42, and slice167 = slice25 & ~slice153
                // reduces to slice25 & slice42: for slice25 = 1 and slice42 = 1, slice153 is 0 and
                // slice167 is 1. slice167 is XORed into slice162, which still holds slice12 &
                // slice42 from the method's first lines, and the sum completes slice152 and
                // slice147.
                state.slice153 = state.slice25 & ~state.slice42;
                state.slice167 = state.slice25 & ~state.slice153;
                state.slice162 = state.slice167 ^ state.slice162;
                state.slice152 = state.slice162 ^ state.slice152;
                state.slice147 = state.slice162 ^ state.slice147;
                state.slice118 = state.slice167 ^ state.slice118;
                state.slice19 = state.slice167 ^ state.slice19;
                state.slice155 = state.slice19 ^ state.slice155;
                state.slice19 = state.slice54 | state.slice19;
                // slice66, slice31, slice165 and slice131 are finished here from the slice25 &
                // ~slice42 term. slice66 takes it by XOR, is folded into slice128, and is then
                // rebuilt as slice76 ^ (slice12 & slice153 & ~slice54); slice31 ends as slice101 ^
                // (slice54 & ~(slice25 | slice12)).
                state.slice66 = state.slice153 ^ state.slice66;
                state.slice128 = state.slice66 ^ state.slice128;
                state.slice66 = state.slice12 & state.slice153;
                state.slice66 = state.slice66 & ~state.slice54;
                state.slice66 = state.slice76 ^ state.slice66;
                state.slice31 = state.slice153 ^ state.slice31;
                state.slice165 = state.slice31 ^ state.slice165;
                state.slice131 = state.slice31 ^ state.slice131;
                state.slice31 = state.slice12 & ~state.slice25;
                state.slice31 = state.slice25 ^ state.slice31;
                state.slice31 = state.slice54 & ~state.slice31;
                state.slice31 = state.slice101 ^ state.slice31;


                // This part switches to slice56, slice132, slice50 and slice2, with slice12 gating
                // results. slice101 is reused as slice56 & slice25 and then slice25 | slice56, and
                // slice153 as slice132 & slice101 and then slice25 & ~slice56; each value is read
                // by slice99, slice169, slice142 or slice112 before being replaced.
                state.slice101 = state.slice56 & state.slice25;
                state.slice153 = state.slice132 & state.slice101;
                state.slice99 = state.slice101 ^ state.slice99;
                state.slice99 = state.slice99 & ~state.slice50;
                state.slice99 = state.slice112 ^ state.slice99;
                state.slice99 = state.slice99 & ~state.slice12;
                state.slice169 = state.slice101 ^ state.slice169;
                state.slice169 = state.slice169 & ~state.slice12;
                state.slice101 = state.slice25 | state.slice56;
                state.slice142 = state.slice101 ^ state.slice142;
                state.slice142 = state.slice142 | state.slice50;
                state.slice142 = state.slice58 ^ state.slice142;
                state.slice112 = state.slice101 | state.slice12;
                state.slice112 = state.slice153 ^ state.slice112;
                state.slice112 = state.slice112 & ~state.slice2;
                state.slice153 = state.slice25 & ~state.slice56;
                state.slice76 = state.slice132 & ~state.slice153;
                state.slice76 = state.slice101 ^ state.slice76;
                state.slice169 = state.slice76 ^ state.slice169;
                state.slice169 = state.slice169 | state.slice2;
                // slice145, which holds slice50 & (slice31 ^ slice132) from above, takes slice76
                // and is folded into slice48, then is reused as slice132 & ~slice153. slice76 is
                // rebuilt from slice58 and slice145, and the chain through slice112 lands in
                // slice11.
                state.slice145 = state.slice76 ^ state.slice145;

                state.slice48 = state.slice145 ^ state.slice48;
                state.slice145 = state.slice132 & ~state.slice153;
                state.slice76 = state.slice50 & ~state.slice145;
                state.slice76 = state.slice58 ^ state.slice76;
                state.slice76 = state.slice76 & ~state.slice12;
                state.slice145 = state.slice145 & ~state.slice50;
                state.slice145 = state.slice156 ^ state.slice145;
                state.slice76 = state.slice145 ^ state.slice76;
                state.slice112 = state.slice76 ^ state.slice112;
                state.slice11 = state.slice112 ^ state.slice11;
                // slice112 is rebuilt from slice132 & slice153, slice12, slice107 (masked by
                // ~slice50 in the slice50 group) and slice2. slice107 is then rebuilt from
                // slice153, slice50, slice56, slice12 and slice159, and the two are XORed with
                // slice96 into slice112, which the slice117 section uses as a gate.
                state.slice112 = state.slice132 & state.slice153;
                state.slice112 = state.slice12 | state.slice112;
                state.slice112 = state.slice107 ^ state.slice112;
                state.slice112 = state.slice2 | state.slice112;
                state.slice153 = state.slice132 & state.slice153;
                state.slice153 = state.slice56 ^ state.slice153;
                state.slice107 = state.slice50 & ~state.slice153;
                state.slice107 = state.slice56 ^ state.slice107;
                state.slice107 = state.slice12 | state.slice107;
                state.slice107 = state.slice159 ^ state.slice107;
                state.slice112 = state.slice107 ^ state.slice112;
                state.slice112 = state.slice112 ^ state.slice96;
                // slice110, which holds slice50 & slice25 from above, takes the final slice153, is
                // cleared where slice12 is 1, mixed with slice142, forced by slice2 and XORed with
                // slice48, and the result goes to slice55.
                state.slice110 = state.slice153 ^ state.slice110;
                state.slice110 = state.slice110 & ~state.slice12;
                state.slice110 = state.slice142 ^ state.slice110;
                state.slice110 = state.slice2 | state.slice110;
                state.slice110 = state.slice48 ^ state.slice110;


                state.slice55 = state.slice110 ^ state.slice55;
                // slice110 is immediately reused as slice63 | (slice44 & ~slice55). slice48 is
                // then reused as slice56 ^ (slice132 & ~slice25) and chained through slice130,
                // slice99 and slice169 into slice51.
                state.slice110 = state.slice44 & ~state.slice55;
                state.slice110 = state.slice63 | state.slice110;

                state.slice48 = state.slice132 & ~state.slice25;
                state.slice48 = state.slice56 ^ state.slice48;
                state.slice130 = state.slice48 ^ state.slice130;
                state.slice99 = state.slice130 ^ state.slice99;
                state.slice169 = state.slice99 ^ state.slice169;
                state.slice51 = state.slice169 ^ state.slice51;
                // slice169 = slice17 | slice51 is combined with slice162 in the slice22 part.
                // slice91 = slice21 & ~slice91 and slice59 are finished under slice129 and
                // slice160 from the slice50 group, and the result goes to slice32, which gates the
                // next group.
                state.slice169 = state.slice17 | state.slice51;
                state.slice91 = state.slice21 & ~state.slice91;
                state.slice59 = state.slice91 ^ state.slice59;
                state.slice59 = state.slice129 | state.slice59;
                state.slice59 = state.slice160 ^ state.slice59;
                state.slice32 = state.slice59 ^ state.slice32;
            }

            {
                // slice32 now gates products left by the slice15 group: slice103, slice125,
                // slice80, slice27, slice106, slice92, slice93 and slice151 are each combined with
                // slice32 by AND or AND-NOT, while slice111 is rebuilt from slice78, and slice16
                // gates several results. The sums go to slice89, slice46, slice41 and slice24.
                state.slice103 = state.slice32 & ~state.slice103;
                state.slice103 = state.slice6 ^ state.slice103;
                state.slice125 = state.slice32 & state.slice125;
                state.slice125 = state.slice64 ^ state.slice125;
                state.slice80 = state.slice32 & ~state.slice80;
                state.slice80 = state.slice9 ^ state.slice80;
                state.slice80 = state.slice16 | state.slice80;
                state.slice80 = state.slice125 ^ state.slice80;
                state.slice89 = state.slice80 ^ state.slice89;
                state.slice27 = state.slice32 & state.slice27;
                state.slice27 = state.slice143 ^ state.slice27;
                state.slice27 = state.slice27 & ~state.slice16;
                state.slice106 = state.slice32 & state.slice106;
                state.slice106 = state.slice111 ^ state.slice106;
                state.slice106 = state.slice16 | state.slice106;
                state.slice111 = state.slice32 & ~state.slice78;
                state.slice111 = state.slice78 ^ state.slice111;
                state.slice111 = state.slice111 & ~state.slice16;
                state.slice111 = state.slice103 ^ state.slice111;
                state.slice46 = state.slice111 ^ state.slice46;
                // slice111 and slice103 are reused at once for slice46 & ~slice26 and slice138 ^
                // slice46, where slice138 is slice5 ^ slice26 from the slice5 group.
                state.slice111 = state.slice46 & ~state.slice26;
                state.slice103 = state.slice138 ^ state.slice46;
                state.slice92 = state.slice32 & state.slice92;
                state.slice93 = state.slice32 & ~state.slice93;
                state.slice93 = state.slice90 ^ state.slice93;
                state.slice106 = state.slice93 ^ state.slice106;
                state.slice41 = state.slice106 ^ state.slice41;
                state.slice151 = state.slice32 & ~state.slice151;
                state.slice151 = state.slice150 ^ state.slice151;
                state.slice27 = state.slice151 ^ state.slice27;
                state.slice24 = state.slice27 ^ state.slice24;
                // slice24 is expanded with slice11, slice39 and slice53 into two-input functions.
                // slice151, slice90 and slice125 all equal slice39 | slice24; slice143 = slice24 &
                // ~(slice24 & ~slice11) reduces to slice24 & slice11, the same as slice106; and
                // slice6 = slice24 | (slice11 & ~slice24) reduces to slice24 | slice11, the same
                // as slice9.
                state.slice27 = state.slice11 ^ state.slice24;
                state.slice151 = state.slice39 | state.slice24;
                state.slice150 = state.slice24 & ~state.slice39;
                state.slice106 = state.slice11 & state.slice24;
                state.slice93 = state.slice53 & state.slice106;
                state.slice90 = state.slice39 | state.slice24;
                state.slice78 = state.slice24 & ~state.slice11;
                state.slice143 = state.slice24 & ~state.slice78;
                state.slice80 = state.slice53 & state.slice24;
                state.slice125 = state.slice39 | state.slice24;
                state.slice9 = state.slice11 | state.slice24;
                state.slice64 = state.slice11 & ~state.slice24;
                state.slice6 = state.slice24 | state.slice64;
                // slice85 = slice21 & ~slice85 is gated by slice154, mixed with slice79 (slice21 &
                // ~slice79 from the slice50 group), forced by slice129 and mixed with slice82 from
                // the slice21 group before going into slice36.
                state.slice85 = state.slice21 & ~state.slice85;
                state.slice85 = state.slice85 & state.slice154;
                state.slice85 = state.slice79 ^ state.slice85;
                state.slice85 = state.slice129 | state.slice85;
                state.slice85 = state.slice82 ^ state.slice85;
                state.slice36 = state.slice85 ^ state.slice36;

                // slice117, its partial value from the slice20 group, is cleared where slice36 is
                // 1 and mixed with slice94 and slice21. It then gates the group with slice161,
                // slice38, slice134 and slice112. slice94 is first slice117 | slice38 and is
                // reused as slice38 & ~slice117 only after every read of the OR form.
                state.slice117 = state.slice36 & ~state.slice117;
                state.slice117 = state.slice94 ^ state.slice117;
                state.slice117 = state.slice117 ^ state.slice21;
                state.slice94 = state.slice117 | state.slice38;
                // slice85, slice82, slice79, slice59, slice160 and slice91 are fresh temporaries
                // here, each combining slice94, slice161 and slice134. For example slice79 =
                // (slice94 ^ slice161) & slice134, which for slice94 = 1, slice161 = 0 and
                // slice134 = 1 is 1.
                state.slice85 = state.slice161 & ~state.slice94;
                state.slice82 = state.slice94 & ~state.slice134;
                state.slice79 = state.slice94 ^ state.slice161;
                state.slice79 = state.slice79 & state.slice134;
                state.slice59 = state.slice161 & state.slice94;
                state.slice59 = state.slice134 & ~state.slice59;
                state.slice59 = state.slice161 ^ state.slice59;
                state.slice160 = state.slice94 & ~state.slice38;
                state.slice91 = state.slice161 & ~state.slice160;
                state.slice91 = state.slice117 ^ state.slice91;
                state.slice91 = state.slice91 & state.slice134;
                state.slice99 = state.slice161 & ~state.slice160;
                state.slice85 = state.slice160 ^ state.slice85;
                state.slice85 = state.slice134 & ~state.slice85;
                state.slice160 = state.slice161 & ~state.slice94;
                state.slice130 = state.slice161 & state.slice117;
                state.slice130 = state.slice94 ^ state.slice130;
                state.slice94 = state.slice38 & ~state.slice117;
                // slice153 = slice117 & slice38 is the base for slice107, slice159, slice160 and
                // slice99. slice160 = slice153 ^ slice161 is recomputed only after slice76 has
                // read its OR-based form. slice112 gates slice76, slice159, slice79, slice59,
                // slice48, slice163 and slice142 in turn and is XORed into slice91.
                state.slice48 = state.slice161 & ~state.slice117;
                state.slice48 = state.slice38 ^ state.slice48;
                state.slice48 = state.slice134 & ~state.slice48;
                state.slice142 = state.slice117 & state.slice134;
                state.slice153 = state.slice117 & state.slice38;
                state.slice107 = state.slice161 & state.slice153;
                state.slice107 = state.slice134 & ~state.slice107;
                state.slice159 = state.slice38 & ~state.slice153;
                state.slice76 = state.slice134 & ~state.slice159;
                state.slice76 = state.slice130 ^ state.slice76;
                state.slice76 = state.slice112 & ~state.slice76;
                state.slice160 = state.slice159 ^ state.slice160;
                state.slice160 = state.slice134 | state.slice160;
                state.slice160 = state.slice161 ^ state.slice160;
                state.slice76 = state.slice160 ^ state.slice76;
                state.slice160 = state.slice153 ^ state.slice161;
                state.slice159 = state.slice160 & state.slice134;
                state.slice159 = state.slice38 ^ state.slice159;
                state.slice159 = state.slice112 & state.slice159;
                state.slice82 = state.slice160 ^ state.slice82;
                // slice99 is reused repeatedly as a temporary: slice161 & ~slice160 (taken before
                // slice160 changed), slice161 & ~slice117, slice117 & ~slice38, slice117 ^
                // slice38, and finally slice94 ^ (slice161 & ~slice99). Each version is read
                // before the next assignment.
                state.slice99 = state.slice153 ^ state.slice99;
                state.slice163 = state.slice99 ^ state.slice163;
                state.slice99 = state.slice161 & ~state.slice117;
                state.slice79 = state.slice99 ^ state.slice79;
                state.slice79 = state.slice112 & ~state.slice79;
                state.slice79 = state.slice59 ^ state.slice79;

                state.slice59 = state.slice161 & state.slice117;
                state.slice59 = state.slice59 & state.slice134;
                state.slice159 = state.slice59 ^ state.slice159;
                state.slice59 = state.slice112 & ~state.slice59;
                state.slice99 = state.slice117 & ~state.slice38;
                state.slice48 = state.slice99 ^ state.slice48;
                state.slice48 = state.slice112 & state.slice48;
                state.slice48 = state.slice163 ^ state.slice48;
                state.slice99 = state.slice161 & state.slice99;
                state.slice99 = state.slice153 ^ state.slice99;
                state.slice163 = state.slice134 | state.slice99;
                state.slice163 = state.slice112 & ~state.slice163;
                state.slice163 = state.slice82 ^ state.slice163;
                state.slice142 = state.slice99 ^ state.slice142;
                state.slice142 = state.slice112 & ~state.slice142;
                state.slice99 = state.slice117 ^ state.slice38;
                state.slice77 = state.slice99 ^ state.slice77;
                state.slice107 = state.slice77 ^ state.slice107;
                state.slice59 = state.slice107 ^ state.slice59;
                state.slice107 = state.slice161 & state.slice99;
                state.slice107 = state.slice153 ^ state.slice107;
                state.slice91 = state.slice107 ^ state.slice91;
                state.slice91 = state.slice91 ^ state.slice112;
                state.slice99 = state.slice161 & ~state.slice99;
                state.slice99 = state.slice94 ^ state.slice99;
                state.slice85 = state.slice99 ^ state.slice85;
                state.slice142 = state.slice85 ^ state.slice142;
                // slice100 from the slice20 group is masked by slice36 and mixed with slice114
                // before going into slice22, which then gates a group with slice17 and slice51.
                state.slice100 = state.slice100 & state.slice36;
                state.slice100 = state.slice114 ^ state.slice100;


                state.slice22 = state.slice100 ^ state.slice22;
                // slice22, slice17 and slice51 are expanded into many functions of the three,
                // often under two names. For example, slice94 = (slice17 | slice85) ^ slice85
                // reduces to slice17 & ~slice85, where slice85 = slice22 ^ slice51, and slice99
                // keeps the plain OR until slice162 is added.
                state.slice100 = state.slice22 & ~state.slice17;
                state.slice114 = state.slice17 | state.slice22;
                state.slice85 = state.slice22 ^ state.slice51;
                state.slice99 = state.slice17 | state.slice85;
                state.slice94 = state.slice17 | state.slice85;
                state.slice94 = state.slice85 ^ state.slice94;
                state.slice107 = state.slice85 ^ state.slice17;
                state.slice100 = state.slice85 ^ state.slice100;
                // slice85 is reused as slice51 & ~slice22, and slice153 = slice85 ^ (slice85 &
                // ~slice17) reduces to slice85 & slice17. With slice51 = 1, slice22 = 0 and
                // slice17 = 1 both are 1, and slice17 = 0 makes slice153 0.
                state.slice85 = state.slice51 & ~state.slice22;
                state.slice153 = state.slice85 & ~state.slice17;
                state.slice153 = state.slice85 ^ state.slice153;
                state.slice77 = state.slice22 & ~state.slice51;
                state.slice82 = state.slice77 & ~state.slice17;
                // slice160 = slice22 & slice51 and slice130 = slice51 & ~slice160, which reduces
                // to slice51 & ~slice22, feed three copies of slice17 | slice130. They differ only
                // in what is XORed in: slice160, slice130 itself (giving slice17 & ~slice130), and
                // slice22.
                state.slice160 = state.slice22 & state.slice51;
                state.slice130 = state.slice51 & ~state.slice160;
                state.slice145 = state.slice17 | state.slice130;
                state.slice145 = state.slice160 ^ state.slice145;
                state.slice156 = state.slice17 | state.slice130;
                state.slice156 = state.slice130 ^ state.slice156;
                state.slice58 = state.slice17 | state.slice130;
                state.slice58 = state.slice22 ^ state.slice58;
                state.slice101 = state.slice160 ^ state.slice17;
                state.slice167 = state.slice160 & ~state.slice17;
                // slice162 = slice51 | slice22 is read by slice10, slice130, slice72, slice169,
                // slice158, slice99 and slice77 before being reused for slice85 ^ (slice22 &
                // ~slice17). slice130 = (slice17 | slice162) ^ slice162 reduces to slice17 &
                // ~slice162.
                state.slice162 = state.slice51 | state.slice22;
                state.slice10 = state.slice162 & ~state.slice17;
                state.slice10 = state.slice130 ^ state.slice10;
                state.slice130 = state.slice17 | state.slice162;
                state.slice130 = state.slice162 ^ state.slice130;
                state.slice72 = state.slice162 & ~state.slice17;
                state.slice72 = state.slice160 ^ state.slice72;
                state.slice169 = state.slice162 ^ state.slice169;
                state.slice158 = state.slice162 & ~state.slice51;
                state.slice123 = state.slice17 | state.slice158;
                state.slice123 = state.slice51 ^ state.slice123;
                state.slice158 = state.slice17 | state.slice158;
                state.slice158 = state.slice77 ^ state.slice158;
                state.slice99 = state.slice162 ^ state.slice99;
                state.slice77 = state.slice22 & ~state.slice17;
                state.slice77 = state.slice162 ^ state.slice77;
                state.slice162 = state.slice22 & ~state.slice17;
                state.slice162 = state.slice85 ^ state.slice162;
            }
            {
                // slice157 from the slice20 group is masked by slice36 and mixed with slice148
                // before being added to slice0. slice81 likewise is cleared where slice36 is 1,
                // mixed with slice88 and added to slice115.
                state.slice157 = state.slice36 & state.slice157;
                state.slice157 = state.slice148 ^ state.slice157;
                state.slice0 = state.slice157 ^ state.slice0;
                state.slice81 = state.slice36 & ~state.slice81;
                state.slice81 = state.slice88 ^ state.slice81;
                state.slice115 = state.slice81 ^ state.slice115;
                // slice115 is expanded against slice134: slice88 = slice115 & ~(slice115 &
                // ~slice134) reduces to slice115 & slice134, the same as slice157, and slice85 =
                // (slice134 & ~slice115) | slice115 reduces to slice134 | slice115, the same as
                // slice70. slice139 takes slice89 & slice115.
                state.slice81 = state.slice115 & ~state.slice134;
                state.slice88 = state.slice115 & ~state.slice81;
                state.slice157 = state.slice115 & state.slice134;
                state.slice148 = state.slice134 & ~state.slice115;
                state.slice85 = state.slice148 | state.slice115;
                state.slice70 = state.slice134 | state.slice115;
                state.slice139 = state.slice89 & state.slice115;
            }

            {
                // slice96 = slice21 & ~slice96 runs through slice133, slice29, slice98, slice57
                // and slice68 from the slice21 group, and the sum goes into slice1, which gates
                // the last group. slice1 then forces bits in slice71, slice66 and slice35 and
                // clears bits in slice128 and slice118, each completed with a partner from the
                // slice25 group.
                state.slice96 = state.slice21 & ~state.slice96;
                state.slice96 = state.slice133 ^ state.slice96;
                state.slice96 = state.slice29 & ~state.slice96;
                state.slice96 = state.slice98 ^ state.slice96;
                state.slice96 = state.slice57 & state.slice96;
                state.slice96 = state.slice68 ^ state.slice96;
                state.slice1 = state.slice96 ^ state.slice1;
                state.slice71 = state.slice1 | state.slice71;
                state.slice71 = state.slice67 ^ state.slice71;
                state.slice66 = state.slice1 | state.slice66;
                state.slice66 = state.slice147 ^ state.slice66;
                state.slice128 = state.slice128 & ~state.slice1;
                state.slice128 = state.slice152 ^ state.slice128;
                // slice128 is gated by slice62 and XORed with the recomputed slice35 before going
                // to slice121. Right after, slice128 and slice35 are reused as temporaries with
                // slice15, slice8 and slice23.
                state.slice128 = state.slice128 & state.slice62;
                state.slice35 = state.slice1 | state.slice35;
                state.slice35 = state.slice165 ^ state.slice35;
                state.slice128 = state.slice35 ^ state.slice128;
                state.slice121 = state.slice128 ^ state.slice121;
                // slice128 = slice1 & ~slice15 and slice35 = slice1 ^ (slice8 & (slice15 |
                // slice128)), where slice15 | slice128 reduces to slice15 | slice1. For slice1 =
                // 1, slice15 = 0 and slice8 = 1, slice128 is 1 and slice35 is 0. slice35 completes
                // slice102, which held slice8 & ~slice15 & slice23 from the slice15 group, and
                // slice32 gates the result.
                state.slice128 = state.slice1 & ~state.slice15;
                state.slice35 = state.slice15 | state.slice128;
                state.slice35 = state.slice8 & state.slice35;
                state.slice35 = state.slice1 ^ state.slice35;
                state.slice102 = state.slice35 ^ state.slice102;
                state.slice102 = state.slice32 & state.slice102;
                state.slice165 = state.slice8 & state.slice128;
                state.slice152 = state.slice23 & ~state.slice128;
                // slice147 = (slice8 & slice128) ^ slice128 reduces to slice128 & ~slice8.
                // slice165, slice152 and slice147 are new products of slice128 with slice8 and
                // slice23.
                state.slice147 = state.slice8 & state.slice128;
                state.slice147 = state.slice128 ^ state.slice147;
                state.slice118 = state.slice118 & ~state.slice1;
                state.slice118 = state.slice164 ^ state.slice118;
                state.slice118 = state.slice62 & ~state.slice118;
                // slice164 = slice1 | slice15 supplies slice128 = slice8 & ~slice164 and is folded
                // into slice144 before being reused as slice23 & ~(slice164 ^ slice8). slice166,
                // which held slice23 & ~slice15 from the slice15 group, takes slice128 and
                // completes slice92 under slice62.
                state.slice164 = state.slice1 | state.slice15;
                state.slice128 = state.slice8 & ~state.slice164;
                state.slice166 = state.slice128 ^ state.slice166;
                state.slice92 = state.slice166 ^ state.slice92;
                state.slice92 = state.slice62 & ~state.slice92;
                state.slice144 = state.slice164 ^ state.slice144;
                state.slice144 = state.slice23 & ~state.slice144;
                state.slice164 = state.slice164 ^ state.slice8;
                state.slice164 = state.slice23 & ~state.slice164;
                // slice166 is reused as slice15 & ~slice1, and slice67 = slice15 & ~slice166
                // reduces to slice15 & slice1: with slice15 = 1 and slice1 = 1, slice166 is 0 and
                // slice67 is 1. slice67 completes slice86, which held slice8 & slice15.
                state.slice166 = state.slice15 & ~state.slice1;
                state.slice67 = state.slice15 & ~state.slice166;
                state.slice86 = state.slice67 ^ state.slice86;
                state.slice96 = state.slice8 & state.slice166;
                // slice166 then takes slice8 and is used both as a masked term for slice68 and for
                // its own next value and as an XOR term into slice152. slice32 gates slice68 and
                // slice166.
                state.slice166 = state.slice166 ^ state.slice8;
                state.slice68 = state.slice166 & ~state.slice23;
                state.slice68 = state.slice32 & ~state.slice68;
                state.slice152 = state.slice166 ^ state.slice152;
                state.slice166 = state.slice166 & ~state.slice23;
                state.slice166 = state.slice128 ^ state.slice166;
                state.slice166 = state.slice32 & state.slice166;
                // slice57 = (slice8 & slice1) ^ slice1 reduces to slice1 & ~slice8, and slice133 =
                // slice35 ^ (slice23 & (slice1 ^ slice15 ^ slice8)), with slice98 keeping slice1 ^
                // slice15. These are the last writes of the call, so whatever they hold is what
                // the caller or the next call sees.
                state.slice57 = state.slice8 & state.slice1;
                state.slice57 = state.slice1 ^ state.slice57;
                state.slice98 = state.slice1 ^ state.slice15;
                state.slice133 = state.slice98 ^ state.slice8;
                state.slice133 = state.slice133 & state.slice23;
                state.slice133 = state.slice35 ^ state.slice133;
            }


        }

    }
}
