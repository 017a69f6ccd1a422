/*
 * Applies one fixed boolean circuit to the word fields of a shared CyvolorState, overwriting many
 * of them in place with AND, OR, XOR and AND-NOT of other fields. No shifts, arithmetic or
 * constants appear, so each bit position of every word is computed independently of the others,
 * and all bit lanes run the same circuit side by side. The class keeps only the state reference
 * given to its constructor, and each call to transform applies the whole circuit once more to that
 * object. Some fields serve as scratch registers that are reused many times. Others receive a
 * finished value by XOR and are read as inputs by later stages, so the order of statements carries
 * the meaning.
 */
package com.cyvolor;

/**
 * Implements BlockTransform entirely through side effects on the state object. Any other holder of
 * the same CyvolorState sees the new word values as soon as transform returns.
 */
final class CyvolorPermutation implements BlockTransform {

	/**
	 * The assignment in the constructor is the only one in this class, so every call to transform
	 * works on the same object for the lifetime of this instance.
	 */
	private CyvolorState state;
	
	
	/**
	 * Stores the reference without copying the words, so transform writes straight into the caller's
	 * object. A null argument is accepted here but makes the first field access in transform throw a
	 * NullPointerException.
	 */
	CyvolorPermutation(CyvolorState state) {
		this.state = state;
	}
	
	// One step of a bitsliced boolean circuit: every line combines state words in place.
	// The byte arrays are not read or written here.
	@Override
	public final void transform(byte[] input, byte[] output ) { 
		
	 state.slice166 ^= state.slice133;
	 // slice166 has already absorbed slice133, and slice62 is now masked by its complement. With
	 // 4-bit lanes, slice62=1100 and slice166=1010 give 1100 & 0101 = 0100. This value is used
	 // once more, when it is XORed with slice68 in the chain below.
	 state.slice166 = state.slice62 & ~state.slice166;
	 
	 // Each XOR in this chain folds in the field written just before it: slice96, then slice164,
	 // slice68, slice166 and slice84, ending in slice150. The steps must keep this order. slice84
	 // and slice150 are what the rest of this stage reads.
	 state.slice96 ^= state.slice98;
     state.slice164 ^= state.slice96;
     state.slice68 ^= state.slice164;
     state.slice166 ^= state.slice68;
     state.slice84 ^= state.slice166;
     state.slice150 ^= state.slice84;
     
     // From here slice166, slice68, slice164 and slice96 are scratch. Each is overwritten before
     // it is read again, so their values from the chain above matter only through slice84 and
     // slice150.
     state.slice166 = state.slice11 | state.slice150;
     // slice68 becomes slice24 ^ slice84 and is folded into slice151. slice151 is then cleared in
     // every lane where slice11 is set.
     state.slice68 = state.slice24 ^ state.slice84;
     state.slice151 ^= state.slice68;
     state.slice151 &= ~state.slice11;
     // With the next XOR this yields slice39 AND NOT slice68, because (a|b)^b clears exactly the
     // bits of b: a=1100 and b=1010 give 1110^1010 = 0100. The OR with slice11 then forces ones
     // wherever slice11 is set.
     state.slice164 = state.slice39 | state.slice68;
     state.slice164 ^= state.slice68;
     state.slice164 |= state.slice11;
     
     // slice96 = slice24 AND NOT slice84, so the OR on the next line equals slice24 | slice84. For
     // example, slice24=1010 and slice84=1100 give 0010 | 1100 = 1110. It is then cleared where
     // slice39 is set and XORed with slice84.
     state.slice96 = state.slice24 & ~state.slice84;
     state.slice133 = state.slice96 | state.slice84;
     state.slice133 &= ~state.slice39;
     state.slice133 ^= state.slice84;

     // slice125 takes slice96 by XOR and is folded into slice164 before slice125 is rebuilt from
     // slice39 and slice96. Swapping these steps would give slice164 the new slice125 instead.
     state.slice125 ^= state.slice96;
     state.slice164 ^= state.slice125;
     state.slice125 = state.slice39 | state.slice96;
     state.slice125 ^= state.slice84;
     state.slice125 &= state.slice11;

     // slice35 = (slice96 AND NOT slice39) ^ slice68. The following line reads the old slice68 in
     // the OR before slice68 is overwritten, so these two statements cannot be reordered.
     state.slice35 = state.slice96 & ~state.slice39;
     state.slice35 ^= state.slice68;
     state.slice68 = state.slice11 | state.slice35;
     state.slice125 ^= state.slice35;
     state.slice151 ^= state.slice35;
     // slice151 becomes slice22 masked by the complement of its accumulated value, XORed with
     // slice164. It is then split by slice121: slice164 keeps the AND, and slice151 is ORed with
     // slice121. The AND must come first because the OR changes slice151.
     state.slice151 = state.slice22 & ~state.slice151;
     state.slice151 ^= state.slice164;
     state.slice164 = state.slice121 & state.slice151;
     state.slice151 |= state.slice121;

     // slice35 now holds slice24 | slice84. slice21 = slice11 | slice35 XOR slice150 is then used
     // as a mask, so slice22 survives only where that value is zero, before slice125 is XORed in.
     state.slice35 = state.slice24 | state.slice84;
     state.slice21 = state.slice11 | state.slice35;
     state.slice21 ^= state.slice150;
     state.slice21 = state.slice22 & ~state.slice21;
     state.slice21 ^= state.slice125;
     state.slice125 = state.slice35 ^ state.slice39;
     state.slice68 ^= state.slice125;
     // slice90 is XORed with its previous contents rather than overwritten. Whatever it held
     // before this call therefore carries into the value later folded into slice164 and slice151.
     state.slice90 ^= state.slice35;
     state.slice90 &= ~state.slice11;
     state.slice35 = state.slice84 &  ~state.slice24;
     state.slice125 = state.slice35 & ~state.slice39;
     state.slice125 ^= state.slice96;
     state.slice166 ^= state.slice125;
     state.slice166 &= state.slice22;
     // slice35 was slice84 AND NOT slice24, and x & ~(x & ~y) equals x & y. With slice84=1100 and
     // slice24=1010, the first form is 0100 and this one is 1100 & 1011 = 1000. The OR with
     // slice39 follows.
     state.slice35 = state.slice84 & ~state.slice35;
     state.slice35 = state.slice39 | state.slice35;
     state.slice90 ^= state.slice35;
     state.slice90 &= state.slice22;
     state.slice90 ^= state.slice68;
     // slice164 collects slice90 and then slice62. slice151 collects slice90 and is XORed into
     // slice108, so slice108's earlier contents persist, combined with this stage's value.
     state.slice164 ^= state.slice90;
     state.slice164 ^= state.slice62;
     state.slice151 ^= state.slice90;
     state.slice108 ^= state.slice151;
     // This uses the same (a|b)^b shape as above, giving slice39 AND NOT slice84, which is then
     // ORed with slice11 and XORed with slice133.
     state.slice151 = state.slice39 | state.slice84;
     state.slice151 ^= state.slice84;
     state.slice151 |= state.slice11;
     state.slice151 ^= state.slice133;
     state.slice166 ^= state.slice151;
     // The last two outputs of the first stage split slice166 by slice121. slice149 receives
     // (slice121 & slice166) ^ slice21 and slice18 receives (slice166 | slice121) ^ slice21.
     // slice18 feeds the later stage that builds slice49, so these updates must stay ahead of it.
     state.slice151 = state.slice121 & state.slice166;
     state.slice151 ^= state.slice21;
     state.slice149 ^= state.slice151;
     state.slice166 |= state.slice121;
     state.slice166 ^= state.slice21;
     state.slice18 ^= state.slice166;  
     
     // The second stage starts here. slice98 takes its old value AND NOT slice23, XORed with
     // slice128. This reads slice128 before slice128 is replaced by slice1 & slice15 on the next
     // line.
     state.slice98 = state.slice98 & ~state.slice23;
     state.slice98 = state.slice128 ^ state.slice98;
     state.slice128 = state.slice1 & state.slice15;
     state.slice165 ^= state.slice128;
     state.slice144 ^= state.slice165;
     state.slice144 = state.slice32 & state.slice144;
     state.slice144 = state.slice98 ^ state.slice144;
     // slice144 stays masked by slice62 until slice128 has been rebuilt further down. Then the two
     // are XORed and folded into slice14.
     state.slice144 &= state.slice62;
     state.slice98 = state.slice23 & ~state.slice128;
     state.slice98 = state.slice57 ^ state.slice98;
     state.slice57 = state.slice23 & state.slice128;
     state.slice57 = state.slice86 ^ state.slice57;
     state.slice57 = state.slice32 & ~state.slice57;
     state.slice57 = state.slice98 ^ state.slice57;
     // slice92 absorbs slice57 and slice29 absorbs slice92. The new slice29 then gates the old
     // contents of slice48, slice79, slice159 and slice76 through AND or AND NOT. Those gated
     // values pass into slice20, slice105 and slice50, while slice76 is itself rebuilt with
     // slice142 and slice1.
     state.slice92 = state.slice57 ^ state.slice92;
     state.slice29 = state.slice92 ^ state.slice29;
     state.slice48 = state.slice29 & ~state.slice48;
     state.slice48 = state.slice91 ^ state.slice48;
     state.slice20 = state.slice48 ^ state.slice20;
     state.slice79 = state.slice29 & state.slice79;
     state.slice79 = state.slice163 ^ state.slice79;
     state.slice105 = state.slice79 ^ state.slice105;
     state.slice159 = state.slice29 & ~state.slice159;
     state.slice159 = state.slice59 ^ state.slice159;
     state.slice50 = state.slice159 ^ state.slice50;
     state.slice76 = state.slice29 & ~state.slice76;
     state.slice76 = state.slice142 ^ state.slice76;
     state.slice76 = state.slice76 ^ state.slice1;
     // slice128 is rebuilt a third time: slice23 AND NOT the slice1 & slice15 value, then
     // slice147, a mask by slice32 and slice152. Through slice144 it becomes this stage's
     // contribution to slice14.
     state.slice128 = state.slice23 & ~state.slice128;
     state.slice128 = state.slice147 ^ state.slice128;
     state.slice128 = state.slice32 & ~state.slice128;
     state.slice128 = state.slice152 ^ state.slice128;
     state.slice144 = state.slice128 ^ state.slice144;
     state.slice14 = state.slice144 ^ state.slice14;
     // slice144 is reused as scratch holding slice26 ^ slice14, the shared input of the slice152,
     // slice147 and slice142 forms below.
     state.slice144 = state.slice26 ^ state.slice14;
     state.slice152 = state.slice44 & ~state.slice144;
     // slice147 = (slice44 & slice144) ^ slice144, which is slice144 AND NOT slice44. With
     // slice144=1100 and slice44=1010 this is 1000 ^ 1100 = 0100. The next pair gives slice44 |
     // slice144 in the same way: 0010 ^ 1100 = 1110.
     state.slice147 = state.slice44 & state.slice144;
     state.slice147 = state.slice144 ^ state.slice147;
     state.slice142 = state.slice44 & ~state.slice144;
     state.slice142 = state.slice144 ^ state.slice142;
     // slice144 reads the OR form before slice142 is XORed with slice55 on the next line. Swapping
     // these two lines would change slice144.
     state.slice144 = state.slice55 & ~state.slice142;
     state.slice142 = state.slice142 ^ state.slice55;
     state.slice159 = state.slice14 & ~state.slice26;
     state.slice116 = state.slice159 ^ state.slice116;
     state.slice59 = state.slice55 & ~state.slice116;
     // slice159 is slice14 AND NOT slice26, so this line leaves slice79 equal to slice14 &
     // slice26.
     state.slice79 = state.slice14 & ~state.slice159;
     state.slice163 = state.slice44 & ~state.slice79;
     state.slice163 = state.slice14 ^ state.slice163;
     state.slice79 = state.slice44 & ~state.slice79;
     // Three fields start from the same value, slice44 AND NOT slice14, and then diverge. slice48
     // later takes slice57, slice91 takes slice26 and an OR with slice55, and slice92 takes
     // slice14 | slice26.
     state.slice48 = state.slice44 & ~state.slice14;
     state.slice91 = state.slice44 & ~state.slice14; 
     state.slice91 = state.slice26 ^ state.slice91;
     state.slice91 = state.slice55 | state.slice91;
     state.slice92 = state.slice44 & ~state.slice14; 
     state.slice57 = state.slice26 & state.slice14;
     state.slice98 = state.slice57 & ~state.slice55;
     state.slice98 = state.slice152 ^ state.slice98;
     state.slice98 = state.slice63 | state.slice98;
     state.slice48 = state.slice57 ^ state.slice48;
     state.slice86 = state.slice48 & ~state.slice55;
     state.slice86 = state.slice116 ^ state.slice86;
     state.slice86 = state.slice86 & ~state.slice63;
     // slice86 has already read slice48 unmasked. slice48 is now narrowed by slice55, XORed with
     // slice69, cleared where slice63 is set, combined with slice59 and masked by slice89.
     state.slice48 = state.slice48 & state.slice55;
     state.slice48 = state.slice69 ^ state.slice48;
     state.slice48 = state.slice48 & ~state.slice63;
     state.slice48 = state.slice59 ^ state.slice48;
     state.slice48 = state.slice89 & state.slice48;
     state.slice59 = state.slice44 & state.slice57;
     state.slice59 = state.slice26 ^ state.slice59;
     // slice69 and slice59 receive the same value here. They separate when slice69 absorbs slice79
     // and slice59 absorbs slice104.
     state.slice69 = state.slice59 & state.slice55;
     state.slice59 = state.slice59 & state.slice55;
     state.slice57 = state.slice44 & state.slice57;
     state.slice116 = state.slice26 & ~state.slice14;
     state.slice165 = state.slice55 & ~state.slice116;
     state.slice165 = state.slice147 ^ state.slice165;
     state.slice98 = state.slice165 ^ state.slice98;
     state.slice165 = state.slice44 & ~state.slice116;
     state.slice165 = state.slice159 ^ state.slice165;
     state.slice144 = state.slice165 ^ state.slice144;
     // slice110 takes slice144, and slice56 takes the new slice110 XORed with slice48. Both are
     // XORed in rather than replaced, so their previous contents remain part of the result.
     state.slice110 = state.slice144 ^ state.slice110;
     state.slice48 = state.slice110 ^ state.slice48;
     state.slice56 = state.slice48 ^ state.slice56;
     state.slice116 = state.slice44 & state.slice116;
     // slice48 is reset to slice14 | slice26. It is the common term for the slice79, slice104,
     // slice57 and slice92 forms that follow.
     state.slice48 = state.slice14 | state.slice26;
     state.slice79 = state.slice48 ^ state.slice79;
     state.slice91 = state.slice79 ^ state.slice91;
     state.slice91 = state.slice63 | state.slice91;
     state.slice91 = state.slice142 ^ state.slice91;
     state.slice69 = state.slice79 ^ state.slice69;
     state.slice79 = state.slice44 & ~state.slice48;
     state.slice79 = state.slice79 & state.slice55;
     state.slice79 = state.slice116 ^ state.slice79;
     state.slice86 = state.slice79 ^ state.slice86;
     // slice86 becomes slice89 AND NOT its accumulated value, XORed with slice98 and then slice23.
     // The next line already combines it with slice76 into slice98, and later stages read slice86
     // as well.
     state.slice86 = state.slice89 & ~state.slice86;
     state.slice86 = state.slice98 ^ state.slice86;
     state.slice86 = state.slice86 ^ state.slice23;
     state.slice98 = state.slice86 & ~state.slice76;
     state.slice104 = state.slice48 ^ state.slice104;
     state.slice59 = state.slice104 ^ state.slice59;
     state.slice104 = state.slice44 & ~state.slice48;
     state.slice104 = state.slice159 ^ state.slice104;
     state.slice57 = state.slice48 ^ state.slice57;
     state.slice57 = state.slice55 & ~state.slice57;
     state.slice57 = state.slice152 ^ state.slice57; 
     state.slice92 = state.slice48 ^ state.slice92;
     state.slice48 = state.slice55 & ~state.slice92;
     state.slice48 = state.slice163 ^ state.slice48;
     state.slice48 = state.slice63 | state.slice48;
     state.slice48 = state.slice57 ^ state.slice48;
     state.slice48 = state.slice89 & state.slice48;
     state.slice92 = state.slice55 & ~state.slice92;
     state.slice92 = state.slice104 ^ state.slice92;
     state.slice92 = state.slice92 & ~state.slice63;
     state.slice92 = state.slice59 ^ state.slice92;
     state.slice92 = state.slice89 & ~state.slice92;
     state.slice92 = state.slice91 ^ state.slice92;
     // slice37 absorbs slice92 before slice92 is recycled on the next line. slice124 later absorbs
     // slice92 ^ slice48 in the same way.
     state.slice37 = state.slice92 ^ state.slice37;
     state.slice92 = state.slice55 & state.slice14;
     state.slice92 = state.slice147 ^ state.slice92;
     state.slice92 = state.slice63 | state.slice92;
     state.slice92 = state.slice69 ^ state.slice92;
     state.slice48 = state.slice92 ^ state.slice48;
     state.slice124 = state.slice48 ^ state.slice124;
     
     // The third stage starts here. slice19 and slice118 build the value XORed into slice61.
     // Nearly every line after that reads slice61 directly or through its complement, so slice61
     // must be final first.
     state.slice19 = state.slice1 | state.slice19;
     state.slice19 = state.slice52 ^ state.slice19;
     state.slice118 = state.slice19 ^ state.slice118;
     state.slice61 = state.slice118 ^ state.slice61;
     // (slice61|slice5)^slice5 is slice61 AND NOT slice5. With slice61=1100 and slice5=1010 this
     // is 1110^1010 = 0100. The AND with slice46 and the XOR with slice61 then complete slice118.
     state.slice118 = state.slice61 | state.slice5;
     state.slice118 = state.slice5 ^ state.slice118;
     state.slice118 = state.slice46 & state.slice118;
     state.slice118 = state.slice61 ^ state.slice118;
     state.slice19 = state.slice64 & ~state.slice61;
     state.slice19 = state.slice27 ^ state.slice19;
     state.slice52 = state.slice11 & ~state.slice61;
     state.slice52 = state.slice64 ^ state.slice52;
     // slice53 is split by slice52: slice48 holds the bits where both are set and slice92 holds
     // the rest of slice53. Together the two cover slice53 with no overlap.
     state.slice48 = state.slice53 & state.slice52;
     state.slice92 = state.slice53 & ~state.slice52;
     state.slice69 = state.slice64 & ~state.slice61;
     state.slice69 = state.slice69 & ~state.slice53;
     state.slice69 = state.slice5 & ~state.slice69;
     state.slice147 = state.slice26 & ~state.slice61;
     state.slice147 = state.slice147 & ~state.slice14;
     state.slice91 = state.slice61 | state.slice138;
     state.slice91 = state.slice126 ^ state.slice91;
     state.slice59 = state.slice65 & ~state.slice61;
     state.slice59 = state.slice137 ^ state.slice59;
     state.slice59 = state.slice46 & ~state.slice59;
     state.slice104 = state.slice27 & ~state.slice61;
     state.slice104 = state.slice24 ^ state.slice104;
     state.slice104 = state.slice53 & ~state.slice104;
     state.slice104 = state.slice19 ^ state.slice104;
     state.slice104 = state.slice5 & state.slice104;
     // slice19 is rebuilt as (slice61 | slice24) ^ slice6 and folded into slice48 at once. slice19
     // is then reused for slice64 AND NOT slice61, so slice48 must take it first.
     state.slice19 = state.slice61 | state.slice24;
     state.slice19 = state.slice6 ^ state.slice19;
     state.slice48 = state.slice19 ^ state.slice48;
     state.slice19 = state.slice64 & ~state.slice61;
     state.slice19 = state.slice24 ^ state.slice19;
     state.slice19 = state.slice53 & ~state.slice19;
     state.slice57 = state.slice26 & ~state.slice61;
     state.slice57 = state.slice65 ^ state.slice57;
     state.slice57 = state.slice57 & state.slice46;
     state.slice57 = state.slice141 ^ state.slice57;
     state.slice65 = state.slice61 | state.slice126;
     state.slice65 = state.slice5 ^ state.slice65;
     state.slice163 = state.slice46 | state.slice65;
     state.slice163 = state.slice141 ^ state.slice163;
     state.slice163 = state.slice163 & ~state.slice14;
     state.slice65 = state.slice65 & ~state.slice46;
     // slice138 is narrowed by slice61 from its own old value. It then passes through slice26,
     // slice46 and slice91 and is ORed with slice14, which keeps it unchanged until slice59 is
     // XORed in before it reaches slice49.
     state.slice138 = state.slice138 & ~state.slice61;
     state.slice138 = state.slice26 ^ state.slice138;
     state.slice138 = state.slice46 & ~state.slice138;
     state.slice138 = state.slice91 ^ state.slice138;
     state.slice138 = state.slice14 | state.slice138;
     state.slice91 = state.slice61 | state.slice143;
     state.slice91 = state.slice64 ^ state.slice91;
     state.slice152 = state.slice24 ^ state.slice61;
     state.slice45 = state.slice61 | state.slice45;
     state.slice45 = state.slice5 ^ state.slice45;
     state.slice143 = state.slice61 | state.slice143;
     state.slice143 = state.slice27 ^ state.slice143;
     state.slice92 = state.slice143 ^ state.slice92;
     state.slice143 = state.slice141 & ~state.slice61;
     state.slice143 = state.slice141 ^ state.slice143;
     state.slice143 = state.slice143 & ~state.slice46;
     state.slice143 = state.slice14 | state.slice143;
     state.slice159 = state.slice11 & ~state.slice61;
     state.slice159 = state.slice9 ^ state.slice159;
     state.slice159 = state.slice53 & ~state.slice159;
     // slice9 holds slice11 ^ slice61. slice80 absorbs it into slice104, and slice9 is read again
     // when slice152 is rebuilt.
     state.slice9 = state.slice11 ^ state.slice61;
     state.slice80 = state.slice9 ^ state.slice80;
     state.slice104 = state.slice80 ^ state.slice104;
     state.slice141 = state.slice61 | state.slice141;
     state.slice141 = state.slice73 ^ state.slice141;
     state.slice141 = state.slice14 | state.slice141;
     state.slice141 = state.slice45 ^ state.slice141;
     // The final OR with slice0 forces every lane where slice0 is set to one. Only then is
     // slice141 XORed with slice138 into slice49.
     state.slice141 = state.slice0 | state.slice141;
     state.slice106 = state.slice106 & ~state.slice61;
     state.slice106 = state.slice24 ^ state.slice106;
     state.slice106 = state.slice53 & ~state.slice106;
     state.slice106 = state.slice152 ^ state.slice106;
     state.slice137 = state.slice137 ^ state.slice61;
     state.slice59 = state.slice137 ^ state.slice59;
     state.slice138 = state.slice59 ^ state.slice138;
     state.slice141 = state.slice138 ^ state.slice141;
     // slice49 absorbs slice141. slice141, slice138 and slice59 then all get slice49 | slice18,
     // and slice137 gets slice18 AND NOT slice49. The three copies diverge later, when slice69,
     // slice165 and slice43 respectively are XORed in.
     state.slice49 = state.slice141 ^ state.slice49;
     state.slice141 = state.slice49 | state.slice18;
     state.slice138 = state.slice49 | state.slice18;
     state.slice59 = state.slice49 | state.slice18;
     state.slice137 = state.slice18 & ~state.slice49;
     state.slice78 = state.slice78 ^ state.slice61;
     // slice53 & slice78 is computed twice. The first copy is XORed with slice91 and consumed by
     // the slice91 chain. The second is XORed with slice9, masked by slice5 and combined with
     // slice106.
     state.slice152 = state.slice53 & state.slice78;
     state.slice152 = state.slice91 ^ state.slice152;
     state.slice91 = state.slice5 & ~state.slice152;
     state.slice91 = state.slice152 ^ state.slice91;
     state.slice91 = state.slice91 & ~state.slice40;
     state.slice152 = state.slice53 & state.slice78;
     state.slice152 = state.slice9 ^ state.slice152;
     state.slice152 = state.slice5 & state.slice152;
     state.slice152 = state.slice106 ^ state.slice152; 
     state.slice91 = state.slice152 ^ state.slice91;
     // slice16 absorbs the slice91 result. slice78 is then ORed with slice53 and, with slice5
     // masked by its complement, reused below.
     state.slice16 = state.slice91 ^ state.slice16;
     state.slice78 = state.slice78 | state.slice53;
     state.slice78 = state.slice5 & ~state.slice78;
     state.slice91 = state.slice61 | state.slice126;
     state.slice91 = state.slice91 & ~state.slice14;
     state.slice91 = state.slice118 ^ state.slice91;
     state.slice91 = state.slice91 & ~state.slice0;
     state.slice118 = state.slice61 | state.slice64;
     state.slice118 = state.slice11 ^ state.slice118;
     state.slice19 = state.slice118 ^ state.slice19;
     state.slice69 = state.slice19 ^ state.slice69;
     state.slice93 = state.slice118 ^ state.slice93;
     state.slice93 = state.slice5 & ~state.slice93;
     state.slice93 = state.slice92 ^ state.slice93;
     // (slice61 | slice126) ^ slice126 equals slice61 AND NOT slice126. This value is folded into
     // slice147 and then ORed with slice0.
     state.slice92 = state.slice61 | state.slice126;
     state.slice92 = state.slice126 ^ state.slice92;
     state.slice147 = state.slice92 ^ state.slice147;
     state.slice147 = state.slice147 | state.slice0;
     state.slice92 = state.slice61 | state.slice11;
     state.slice92 = state.slice53 & ~state.slice92;
     state.slice92 = state.slice27 ^ state.slice92;
     state.slice92 = state.slice5 & ~state.slice92;
     state.slice92 = state.slice24 ^ state.slice92;
     state.slice92 = state.slice92 | state.slice40;
     state.slice92 = state.slice104 ^ state.slice92;
     // slice2 absorbs slice92. slice92 and slice104 are then set from slice2 and slice50, as
     // slice50 AND NOT slice2 and slice2 ^ slice50.
     state.slice2 = state.slice92 ^ state.slice2;
     state.slice92 = state.slice50 & ~state.slice2;
     state.slice104 = state.slice2 ^ state.slice50;
     state.slice27 = state.slice53 & ~state.slice61;
     state.slice27 = state.slice52 ^ state.slice27;
     state.slice78 = state.slice27 ^ state.slice78;
     state.slice78 = state.slice40 | state.slice78;
     state.slice78 = state.slice69 ^ state.slice78;
     // slice43 absorbs slice78. The block that follows combines slice43, slice49 and slice18
     // pairwise into many scratch words.
     state.slice43 = state.slice78 ^ state.slice43;
     
     // These are two-input functions of slice43, slice49 and slice18. For example, slice19 becomes
     // (slice49|slice43)^slice43, which is slice49 AND NOT slice43, and slice152 = slice18 ^
     // slice43 is both masked and ORed by slice49.
     state.slice78 = state.slice43 & ~state.slice49;
     state.slice69 = state.slice43 & ~state.slice18;
     state.slice27 = state.slice69 & ~state.slice49;
     // slice52 and slice118 start equal to slice27 here. They diverge when slice118 takes slice142
     // and slice52 takes the slice18 & slice43 value.
     state.slice52 = state.slice69 & ~state.slice49;
     state.slice118 = state.slice69 & ~state.slice49; 
     state.slice19 = state.slice49 | state.slice43;
     state.slice19 = state.slice43 ^ state.slice19;
     state.slice152 = state.slice18 ^ state.slice43;
     state.slice106 = state.slice152 & ~state.slice49;
     state.slice78 = state.slice152 ^ state.slice78;
     state.slice9 = state.slice152 & ~state.slice49;
     state.slice152 = state.slice49 | state.slice152;
     state.slice152 = state.slice18 ^ state.slice152;
     state.slice59 = state.slice43 ^ state.slice59;
     state.slice73 = state.slice49 | state.slice43;
     state.slice73 = state.slice69 ^ state.slice73;
     state.slice80 = state.slice43 ^ state.slice49;
     state.slice79 = state.slice43 & ~state.slice49;
     state.slice116 = state.slice43 & ~state.slice49;
     state.slice142 = state.slice18 | state.slice43;
     state.slice137 = state.slice142 ^ state.slice137;
     state.slice110 = state.slice49 | state.slice142;
     state.slice110 = state.slice69 ^ state.slice110;
     state.slice118 = state.slice142 ^ state.slice118;
     state.slice116 = state.slice142 ^ state.slice116;
     // slice142 is slice18 | slice43, so this is slice18 AND NOT slice43. With slice18=1100 and
     // slice43=1010 it gives 1110 & 0101 = 0100.
     state.slice69 = state.slice142 & ~state.slice43;
     state.slice141 = state.slice69 ^ state.slice141;
     state.slice69 = state.slice49 | state.slice142;
     state.slice144 = state.slice49 | state.slice43;
     state.slice165 = state.slice18 & ~state.slice43;
     state.slice166 = state.slice165 & ~state.slice49; 
     state.slice166 = state.slice18 ^ state.slice166;
     state.slice79 = state.slice165 ^ state.slice79;
     state.slice21 = state.slice165 & ~state.slice49;
     state.slice21 = state.slice142 ^ state.slice21;
     state.slice9 = state.slice165 ^ state.slice9;
     state.slice165 = state.slice18 & state.slice43;
     state.slice106 = state.slice165 ^ state.slice106;
     state.slice138 = state.slice165 ^ state.slice138;
     state.slice52 = state.slice165 ^ state.slice52;
     state.slice151 = state.slice49 | state.slice165;
     state.slice151 = state.slice18 ^ state.slice151;
     // slice165 held slice18 & slice43, so this yields slice43 AND NOT slice18. It must follow the
     // reads of the AND form by slice106, slice138, slice52 and slice151.
     state.slice165 = state.slice43 & ~state.slice165;
     state.slice133 = state.slice126 & ~state.slice61;
     state.slice133 = state.slice26 ^ state.slice133;
     state.slice111 = state.slice133 ^ state.slice111;
     state.slice111 = state.slice111 & ~state.slice14;
     state.slice111 = state.slice57 ^ state.slice111;
     state.slice111 = state.slice0 | state.slice111;
     state.slice65 = state.slice133 ^ state.slice65;
     state.slice163 = state.slice65 ^ state.slice163;
     state.slice147 = state.slice163 ^ state.slice147;
     // slice122 absorbs the slice147 chain. slice147 and slice163 are then reset to slice43 and
     // slice56 masked by the complement of slice122, and slice147 is narrowed again once slice33
     // exists.
     state.slice122 = state.slice147 ^ state.slice122;
     state.slice147 = state.slice43 & ~state.slice122;
     state.slice163 = state.slice56 & ~state.slice122;
     // slice6 is narrowed by slice61 and XORed with slice64. It feeds slice159, which absorbs
     // slice8 and is read right away by slice93, slice48 and slice6 together with slice76 and
     // slice86.
     state.slice6 = state.slice6 & ~state.slice61;
     
     state.slice6 = state.slice64 ^ state.slice6;
     state.slice159 = state.slice6 ^ state.slice159;
     state.slice159 = state.slice5 & state.slice159;
     state.slice159 = state.slice48 ^ state.slice159;
     state.slice159 = state.slice40 | state.slice159;
     state.slice159 = state.slice93 ^ state.slice159;
     state.slice159 = state.slice159 ^ state.slice8;
     state.slice93 = state.slice76 | state.slice159;
     state.slice48 = state.slice159 & ~state.slice76;
     state.slice6 = state.slice86 | state.slice159;
     // slice126 is cleared where slice61 or slice46 is set and XORed with slice61. It is then ORed
     // with slice14 and XORed with slice103 before reaching slice15 through slice91.
     state.slice126 = state.slice126 & ~state.slice61;
     state.slice126 = state.slice126 & ~state.slice46;
     state.slice126 = state.slice61 ^ state.slice126;
     state.slice126 = state.slice14 | state.slice126;
     state.slice126 = state.slice103 ^ state.slice126;
     state.slice91 = state.slice126 ^ state.slice91;
     state.slice15 = state.slice91 ^ state.slice15;
     state.slice91 = state.slice26 & ~state.slice61;
     state.slice91 = state.slice5 ^ state.slice91;
     state.slice91 = state.slice91 & ~state.slice46;
     state.slice91 = state.slice45 ^ state.slice91;
     state.slice143 = state.slice91 ^ state.slice143;
     state.slice111 = state.slice143 ^ state.slice111;
     state.slice54 = state.slice111 ^ state.slice54;
     state.slice111 = state.slice54 | state.slice164;

     // The fourth stage starts here. slice155 gathers slice1, slice31, slice62 and slice66 into
     // slice13. It is then reused at once to hold slice148 ^ slice13.
     state.slice155 = state.slice155 & ~state.slice1;
     state.slice155 = state.slice31 ^ state.slice155;
     state.slice155 = state.slice62 & state.slice155;
     state.slice155 = state.slice66 ^ state.slice155;
     state.slice13 = state.slice155 ^ state.slice13;
     
     state.slice155 = state.slice148 ^ state.slice13;
     
     // slice66 = slice13 AND NOT slice134 is split by slice89: slice31 keeps the AND and slice66
     // the AND NOT. slice31 must read slice66 before it is narrowed.
     state.slice66 = state.slice13 & ~state.slice134;
     state.slice31 = state.slice89 & state.slice66;
     state.slice66 = state.slice89 & ~state.slice66;
     state.slice66 = state.slice157 ^ state.slice66;
     state.slice66 = state.slice112 & state.slice66;
     state.slice143 = state.slice13 & ~state.slice115;
     state.slice143 = state.slice134 ^ state.slice143;
     state.slice143 = state.slice89 & state.slice143; 
     state.slice91 = state.slice13 & ~state.slice134;
     state.slice91 = state.slice115 ^ state.slice91;
     state.slice45 = state.slice89 & state.slice91;
     state.slice45 = state.slice155 ^ state.slice45;
     state.slice66 = state.slice45 ^ state.slice66;
     state.slice45 = state.slice89 | state.slice91;
     state.slice45 = state.slice112 & state.slice45;
     state.slice155 = state.slice13 & state.slice134;
     state.slice155 = state.slice81 ^ state.slice155;
     // slice126 and slice155 both take slice89 & slice155. slice155 then absorbs slice64 and is
     // masked by slice112, while slice126 waits until slice148 is XORed in.
     state.slice126 = state.slice89 & state.slice155;
     state.slice155 = state.slice89 & state.slice155;
     state.slice103 = state.slice13 & state.slice134;
     state.slice103 = state.slice115 ^ state.slice103;
     state.slice103 = state.slice89 & ~state.slice103; 
     state.slice64 = state.slice13 & ~state.slice134;
     state.slice64 = state.slice81 ^ state.slice64;
     state.slice155 = state.slice64 ^ state.slice155;
     state.slice155 = state.slice112 & ~state.slice155;
     state.slice64 = state.slice13 & ~state.slice134;
     state.slice64 = state.slice157 ^ state.slice64;
     state.slice64 = state.slice89 & state.slice64;
     state.slice64 = state.slice112 & ~state.slice64;
     state.slice81 = state.slice157 ^ state.slice13;
     state.slice143 = state.slice81 ^ state.slice143;
     state.slice81 = state.slice81 & ~state.slice89;
     // slice88 becomes slice13 AND NOT its own old value, XORed with slice157. It feeds slice81
     // and slice143 before being recomputed from slice70.
     state.slice88 = state.slice13 & ~state.slice88;
     state.slice88 = state.slice157 ^ state.slice88;
     state.slice81 = state.slice88 ^ state.slice81;
     state.slice81 = state.slice112 & state.slice81;
     state.slice81 = state.slice143 ^ state.slice81;
     state.slice81 = state.slice63 | state.slice81;
     state.slice143 = state.slice134 ^ state.slice13;
     state.slice143 = state.slice89 & state.slice143;
     state.slice143 = state.slice88 ^ state.slice143;
     state.slice88 = state.slice13 & ~state.slice70;
     state.slice31 = state.slice88 ^ state.slice31;
     state.slice155 = state.slice31 ^ state.slice155;
     state.slice155 = state.slice155 & state.slice63;
     // slice148 is rebuilt from its old value and slice70. slice139 is then masked twice through
     // its complement, by slice112 and slice63, and XORed with slice66 before slice28 absorbs it.
     state.slice148 = state.slice13 & ~state.slice148;
     state.slice148 = state.slice70 ^ state.slice148;
     state.slice139 = state.slice148 ^ state.slice139;
     state.slice139 = state.slice112 & ~state.slice139;
     state.slice139 = state.slice63 & ~state.slice139;
     state.slice139 = state.slice66 ^ state.slice139;
     state.slice28 = state.slice139 ^ state.slice28;
     
     state.slice126 = state.slice148 ^ state.slice126;
     state.slice126 = state.slice112 & state.slice126;
     state.slice126 = state.slice143 ^ state.slice126;
     state.slice126 = state.slice126 & state.slice63;
     state.slice143 = state.slice13 & state.slice134;
     state.slice143 = state.slice134 ^ state.slice143;
     state.slice143 = state.slice89 & ~state.slice143;
     state.slice143 = state.slice91 ^ state.slice143;
     state.slice64 = state.slice143 ^ state.slice64;
     state.slice126 = state.slice64 ^ state.slice126;
     
     // slice12 absorbs slice126. The block after it forms many two-input functions of slice12 with
     // slice2, slice50 and slice164.
     state.slice12 = state.slice126 ^ state.slice12;
     state.slice126 = state.slice12 & ~state.slice2;
     // slice126 is slice12 AND NOT slice2, so this is slice12 & slice2. With slice12=1100 and
     // slice2=1010, the first form is 0100 and this one is 1100 & 1011 = 1000. slice66 below is
     // built the same way and equals slice12 & slice164.
     state.slice143 = state.slice12 & ~state.slice126;
     state.slice143 = state.slice143 ^ state.slice50;
     state.slice91 = state.slice164 | state.slice12;
     state.slice148 = state.slice54 | state.slice91;
     state.slice139 = state.slice12 & ~state.slice164;
     state.slice66 = state.slice12 & ~state.slice139;
     state.slice70 = state.slice50 & ~state.slice12;
     state.slice31 = state.slice12 & state.slice2;
     state.slice70 = state.slice31 ^ state.slice70;
     state.slice88 = state.slice50 & state.slice31;
     state.slice157 = state.slice164 ^ state.slice12;
     state.slice65 = state.slice50 & state.slice12;
     state.slice65 = state.slice126 ^ state.slice65;
     state.slice133 = state.slice50 & state.slice12;
     state.slice133 = state.slice31 ^ state.slice133;
     state.slice31 = state.slice2 & ~state.slice12; 
     state.slice57 = state.slice31 | state.slice12;
     state.slice57 = state.slice57 ^ state.slice50;
     state.slice88 = state.slice31 ^ state.slice88;
     state.slice90 = state.slice50 & state.slice12;
     state.slice90 = state.slice31 ^ state.slice90;
     state.slice31 = state.slice50 & ~state.slice12;
     state.slice31 = state.slice126 ^ state.slice31;
     state.slice68 = state.slice50 & ~state.slice12;
     state.slice35 = state.slice164 & ~state.slice12;
     state.slice125 = state.slice12 | state.slice35;
     state.slice96 = state.slice2 ^ state.slice12;
     state.slice150 = state.slice50 & ~state.slice96;
     state.slice150 = state.slice96 ^ state.slice150;
     state.slice87 = state.slice50 & state.slice96;
     state.slice87 = state.slice96 ^ state.slice87;
     state.slice68 = state.slice96 ^ state.slice68;
     state.slice146 = state.slice50 & state.slice96;
     state.slice146 = state.slice12 ^ state.slice146;
     state.slice113 = state.slice50 & state.slice12;
     state.slice113 = state.slice2 ^ state.slice113;
     state.slice127 = state.slice164 & state.slice12;
     state.slice81 = state.slice64 ^ state.slice81;
     state.slice4 = state.slice81 ^ state.slice4;
     // slice85 keeps its old bits only where slice13 is set and takes slice134. Through slice103
     // and slice45 it reaches slice155 and then slice33.
     state.slice85 = state.slice13 & state.slice85;
     state.slice85 = state.slice134 ^ state.slice85;
     state.slice103 = state.slice85 ^ state.slice103;
     state.slice45 = state.slice103 ^ state.slice45;
     state.slice155 = state.slice45 ^ state.slice155;
     
     state.slice33 = state.slice155 ^ state.slice33;
     
     // This must come after slice33 is updated, since slice147 keeps only the slice33 lanes
     // outside its earlier value.
     state.slice147 = state.slice33 & ~state.slice147;
     
     // The fifth stage starts here. slice8 keeps its old bits where slice1 is set, then takes
     // slice67 and an OR with slice23. Through slice102 and slice128 it builds slice154.
     state.slice8 = state.slice8 & state.slice1;
     state.slice8 = state.slice67 ^ state.slice8;
     state.slice8 = state.slice23 | state.slice8;
     state.slice102 = state.slice8 ^ state.slice102;
     state.slice102 = state.slice102 & ~state.slice62;
     state.slice102 = state.slice128 ^ state.slice102;
     state.slice154 = state.slice102 ^ state.slice154;
     // slice128 and slice102 both become slice41 | (slice154 AND NOT slice161). slice128 later
     // takes slice103 and slice102 takes slice58.
     state.slice102 = state.slice154 & ~state.slice161;
     state.slice128 = state.slice41 | state.slice102;
     state.slice102 = state.slice41 | state.slice102;
     state.slice94 = state.slice154 & state.slice94;
     state.slice94 = state.slice167 ^ state.slice94;
     state.slice94 = state.slice75 & ~state.slice94;
     state.slice160 = state.slice154 & ~state.slice160;
     state.slice160 = state.slice169 ^ state.slice160;
     // (slice154 AND NOT slice161) ^ slice161 equals slice154 | slice161. For example, 0100 ^ 1010
     // = 1110 for slice154=1100 and slice161=1010.
     state.slice169 = state.slice154 & ~state.slice161;
     state.slice169 = state.slice161 ^ state.slice169;
     state.slice169 = state.slice41 & state.slice169;
     state.slice100 = state.slice154 & ~state.slice100;
     state.slice100 = state.slice114 ^ state.slice100;
     state.slice100 = state.slice75 & ~state.slice100;
     // slice153 is cleared wherever slice154 is set. It stays unused until slice77 absorbs it in
     // the slice135 chain.
     state.slice153 = state.slice153 & ~state.slice154;
     state.slice114 = state.slice154 & ~state.slice41;
     state.slice167 = state.slice154 & state.slice161;
     state.slice8 = state.slice154 & ~state.slice77;
     state.slice8 = state.slice101 ^ state.slice8;
     state.slice23 = state.slice154 & state.slice156;
     state.slice23 = state.slice145 ^ state.slice23;
     state.slice23 = state.slice75 & ~state.slice23;
     state.slice10 = state.slice154 & ~state.slice10;
     state.slice10 = state.slice72 ^ state.slice10;
     state.slice10 = state.slice75 & ~state.slice10;
     state.slice10 = state.slice160 ^ state.slice10;
     // (slice154 & slice161) ^ slice161 is slice161 AND NOT slice154. With slice154=1100 and
     // slice161=1010: 1000 ^ 1010 = 0010.
     state.slice160 = state.slice154 & state.slice161;
     state.slice160 = state.slice161 ^ state.slice160;
     state.slice160 = state.slice160 & ~state.slice41; 
     state.slice72 = state.slice58 | state.slice154;
     state.slice72 = state.slice101 ^ state.slice72;
     state.slice23 = state.slice72 ^ state.slice23;
     state.slice72 = state.slice154 & state.slice101;
     state.slice72 = state.slice162 ^ state.slice72;
     state.slice72 = state.slice75 & state.slice72;
     state.slice72 = state.slice123 ^ state.slice72;
     state.slice72 = state.slice121 & ~state.slice72;
     state.slice72 = state.slice10 ^ state.slice72; 
     state.slice42 = state.slice72 ^ state.slice42;
     state.slice99 = state.slice154 & ~state.slice99;
     state.slice99 = state.slice58 ^ state.slice99;
     state.slice99 = state.slice75 & state.slice99;
     state.slice99 = state.slice8 ^ state.slice99;
     state.slice130 = state.slice154 & ~state.slice130;
     state.slice130 = state.slice162 ^ state.slice130;
     state.slice94 = state.slice130 ^ state.slice94;
     state.slice156 = state.slice154 & state.slice156;
     state.slice156 = state.slice158 ^ state.slice156;
     state.slice156 = state.slice121 & ~state.slice156;
     state.slice156 = state.slice94 ^ state.slice156;
     // slice7 absorbs slice156. The block that follows combines slice7, slice43, slice122, slice33
     // and slice20.
     state.slice7 = state.slice156 ^ state.slice7;
     state.slice156 = state.slice7 | state.slice43;
     state.slice94 = state.slice7 & ~state.slice122;
     state.slice158 = state.slice7 ^ state.slice43;
     state.slice130 = state.slice158 & ~state.slice122;
     state.slice130 = state.slice7 ^ state.slice130;
     state.slice130 = state.slice33 & ~state.slice130;
     state.slice162 = state.slice158 & ~state.slice122;
     state.slice162 = state.slice156 ^ state.slice162;
     state.slice162 = state.slice33 & ~state.slice162;
     state.slice156 = state.slice158 & ~state.slice122;
     state.slice156 = state.slice43 ^ state.slice156;
     state.slice147 = state.slice156 ^ state.slice147;
     state.slice94 = state.slice158 ^ state.slice94;
     state.slice94 = state.slice33 & state.slice94;
     state.slice156 = state.slice122 | state.slice158;
     state.slice156 = state.slice7 ^ state.slice156;
     state.slice162 = state.slice156 ^ state.slice162;
     // (slice122 | slice158) ^ slice158 is slice122 AND NOT slice158. It is then split by slice33,
     // with slice158 reading the AND before slice156 is narrowed.
     state.slice156 = state.slice122 | state.slice158;
     state.slice156 = state.slice158 ^ state.slice156;
     state.slice158 = state.slice156 & state.slice33;
     state.slice156 = state.slice156 & ~state.slice33;
     state.slice8 = state.slice43 & ~state.slice7;
     state.slice58 = state.slice122 | state.slice8;
     state.slice72 = state.slice33 & ~state.slice8;
     state.slice158 = state.slice8 ^ state.slice158;
     state.slice158 = state.slice20 | state.slice158;
     state.slice10 = state.slice8 & ~state.slice122;
     state.slice123 = state.slice122 | state.slice7;
     state.slice145 = state.slice43 & state.slice7;
     state.slice123 = state.slice145 ^ state.slice123;
     state.slice94 = state.slice123 ^ state.slice94;
     state.slice158 = state.slice94 ^ state.slice158;
     state.slice94 = state.slice7 & ~state.slice43;
     state.slice123 = state.slice94 & ~state.slice122;
     state.slice123 = state.slice8 ^ state.slice123;
     state.slice72 = state.slice123 ^ state.slice72;
     state.slice72 = state.slice20 | state.slice72;
     state.slice72 = state.slice162 ^ state.slice72;
     // slice162 reads slice72 before slice72 is masked by the complement of slice124 on the next
     // line.
     state.slice162 = state.slice124 & ~state.slice72;
     state.slice72 = state.slice72 & ~state.slice124;
     state.slice123 = state.slice33 & ~state.slice94;
     state.slice123 = state.slice10 ^ state.slice123;
     state.slice123 = state.slice123 & ~state.slice20;
     state.slice58 = state.slice94 ^ state.slice58;
     state.slice130 = state.slice58 ^ state.slice130;
     state.slice123 = state.slice130 ^ state.slice123;
     // slice130 reads slice123 before slice123 is narrowed by slice124 and XORed with slice158 and
     // slice75.
     state.slice130 = state.slice124 | state.slice123;
     state.slice130 = state.slice158 ^ state.slice130;
     state.slice38 = state.slice130 ^ state.slice38;
     state.slice123 = state.slice123 & state.slice124;
     state.slice123 = state.slice158 ^ state.slice123;
     state.slice123 = state.slice123 ^ state.slice75;
     state.slice156 = state.slice94 ^ state.slice156;
     state.slice156 = state.slice20 | state.slice156;
     state.slice156 = state.slice147 ^ state.slice156;
     state.slice72 = state.slice156 ^ state.slice72;
     // slice53 and slice63 absorb this stage's results. The earlier stages in this method read
     // their incoming values.
     state.slice53 = state.slice72 ^ state.slice53;
     state.slice162 = state.slice156 ^ state.slice162;
     state.slice63 = state.slice162 ^ state.slice63;
     state.slice101 = state.slice154 & ~state.slice101;
     state.slice101 = state.slice82 ^ state.slice101;
     state.slice100 = state.slice101 ^ state.slice100;
     state.slice100 = state.slice121 & ~state.slice100;
     state.slice100 = state.slice99 ^ state.slice100;
     state.slice132 = state.slice100 ^ state.slice132;
     // slice132 absorbs slice100. slice99 and slice101 both become slice132 AND NOT slice122, and
     // slice82 and slice101 then both narrow that value by slice56.
     state.slice100 = state.slice132 | state.slice92;
     state.slice99 = state.slice132 & ~state.slice122;
     state.slice101 = state.slice132 & ~state.slice122;
     state.slice82 = state.slice101 & state.slice56;
     state.slice101 = state.slice101 & state.slice56;
     state.slice162 = state.slice56 | state.slice132;
     state.slice162 = state.slice162 & ~state.slice20;
     state.slice156 = state.slice122 | state.slice132;
     state.slice72 = state.slice56 & ~state.slice156;
     state.slice156 = state.slice56 & state.slice156;
     state.slice77 = state.slice154 & state.slice77;
     state.slice77 = state.slice107 ^ state.slice77;
     state.slice77 = state.slice75 & ~state.slice77; 
     state.slice77 = state.slice153 ^ state.slice77;
     state.slice77 = state.slice121 & ~state.slice77;
     state.slice77 = state.slice23 ^ state.slice77;
     // slice135 absorbs slice77. slice77 is reused at once as slice135 cleared where slice16 or
     // slice149 is set.
     state.slice135 = state.slice77 ^ state.slice135;
     state.slice77 = state.slice135 & ~state.slice16;
     state.slice77 = state.slice77 & ~state.slice149;
     state.slice23 = state.slice135 | state.slice4;
     // slice23 holds slice135 | slice4, so (slice16 | slice23) ^ slice23 is slice16 AND NOT
     // slice23. This is then masked by slice18.
     state.slice153 = state.slice16 | state.slice23;
     state.slice153 = state.slice23 ^ state.slice153;
     state.slice153 = state.slice18 & state.slice153;
     state.slice107 = state.slice23 & ~state.slice16;
     state.slice107 = state.slice135 ^ state.slice107;
     state.slice147 = state.slice18 & state.slice107;
     state.slice107 = state.slice107 & ~state.slice18;
     state.slice94 = state.slice23 & ~state.slice16;
     state.slice158 = state.slice23 & ~state.slice16;
     state.slice130 = state.slice23 & ~state.slice4;
     state.slice58 = state.slice16 | state.slice130;
     state.slice58 = state.slice135 ^ state.slice58;
     state.slice130 = state.slice16 | state.slice130;
     state.slice130 = state.slice130 | state.slice18;
     // slice135 AND NOT slice4 is narrowed by slice16 twice. slice8 takes it first and XORs
     // slice4, and then slice10 keeps the narrowed copy.
     state.slice10 = state.slice135 & ~state.slice4;
     state.slice8 = state.slice10 & ~state.slice16;
     state.slice8 = state.slice4 ^ state.slice8;
     state.slice10 = state.slice10 & ~state.slice16;
     state.slice145 = state.slice135 & ~state.slice16;
     state.slice67 = state.slice135 ^ state.slice4;
     state.slice155 = state.slice67 & ~state.slice16;
     state.slice45 = state.slice18 | state.slice155;
     state.slice45 = state.slice58 ^ state.slice45;
     state.slice155 = state.slice155 & ~state.slice18;
     state.slice155 = state.slice8 ^ state.slice155;
     state.slice158 = state.slice67 ^ state.slice158;
     state.slice158 = state.slice158 & ~state.slice18;
     state.slice158 = state.slice58 ^ state.slice158;
     state.slice158 = state.slice158 | state.slice105;
     state.slice107 = state.slice67 ^ state.slice107;
     state.slice10 = state.slice67 ^ state.slice10;
     state.slice8 = state.slice18 & state.slice10;
     state.slice8 = state.slice105 | state.slice8;
     state.slice8 = state.slice45 ^ state.slice8;
     state.slice10 = state.slice18 & ~state.slice10;
     state.slice10 = state.slice58 ^ state.slice10;
     state.slice158 = state.slice10 ^ state.slice158;
     state.slice10 = state.slice135 & ~state.slice16;
     state.slice10 = state.slice135 ^ state.slice10;
     state.slice58 = state.slice10 & ~state.slice18;
     state.slice153 = state.slice10 ^ state.slice153;
     state.slice45 = state.slice16 | state.slice135;
     state.slice45 = state.slice23 ^ state.slice45;
     state.slice45 = state.slice45 | state.slice18;
     state.slice45 = state.slice16 ^ state.slice45;
     state.slice45 = state.slice105 | state.slice45;
     state.slice45 = state.slice107 ^ state.slice45;
     state.slice107 = state.slice135 & state.slice4;
     state.slice23 = state.slice4 & ~state.slice107;
     state.slice23 = state.slice16 | state.slice23;
     state.slice103 = state.slice107 ^ state.slice16;
     state.slice147 = state.slice103 ^ state.slice147;
     state.slice147 = state.slice147 & ~state.slice105;
     state.slice58 = state.slice107 ^ state.slice58;
     state.slice58 = state.slice58 & ~state.slice105;
     state.slice107 = state.slice4 & ~state.slice135;
     state.slice85 = state.slice107 & ~state.slice18;
     state.slice85 = state.slice10 ^ state.slice85;
     state.slice85 = state.slice85 & ~state.slice105;
     state.slice85 = state.slice153 ^ state.slice85;
     state.slice85 = state.slice37 & ~state.slice85;
     state.slice153 = state.slice107 & ~state.slice16;
     state.slice130 = state.slice153 ^ state.slice130;
     state.slice130 = state.slice37 & state.slice130;
     state.slice130 = state.slice158 ^ state.slice130;
     // slice40 absorbs slice130. slice40 was read in the third stage, where its incoming value
     // applied.
     state.slice40 = state.slice130 ^ state.slice40;  
     state.slice23 = state.slice107 ^ state.slice23;
     state.slice23 = state.slice18 & ~state.slice23;
     state.slice23 = state.slice67 ^ state.slice23;
     state.slice147 = state.slice23 ^ state.slice147;
     state.slice85 = state.slice147 ^ state.slice85;		
     // slice26 absorbs slice85. The second and third stages read the incoming slice26.
     state.slice26 = state.slice85 ^ state.slice26;
     
     state.slice85 = state.slice26 & state.slice63;
     state.slice147 = state.slice26 & ~state.slice63;
     state.slice23 = state.slice26 & ~state.slice63;
     // slice63 ^ (slice26 AND NOT slice63) is slice26 | slice63: 0100 ^ 1010 = 1110 for
     // slice26=1100 and slice63=1010.
     state.slice23 = state.slice63 ^ state.slice23;
     state.slice94 = state.slice107 ^ state.slice94;
     state.slice94 = state.slice94 & ~state.slice18;
     state.slice94 = state.slice103 ^ state.slice94;
     state.slice58 = state.slice94 ^ state.slice58;
     state.slice58 = state.slice37 & ~state.slice58;
     state.slice58 = state.slice45 ^ state.slice58;
     state.slice17 = state.slice58 ^ state.slice17;
     state.slice107 = state.slice107 ^ state.slice16;
     state.slice107 = state.slice18 & ~state.slice107;
     state.slice107 = state.slice16 ^ state.slice107;
     state.slice107 = state.slice107 | state.slice105; 
     state.slice107 = state.slice155 ^ state.slice107;
     state.slice107 = state.slice37 & state.slice107;
     state.slice107 = state.slice8 ^ state.slice107;
     // slice134 absorbs slice107. The fourth stage used its previous value.
     state.slice134 = state.slice107 ^ state.slice134;
     
     // slice1 stops being an input here. Every earlier read of it in this method used its incoming
     // value, and after this line it is scratch.
     state.slice1 = state.slice109 & ~state.slice1;
     state.slice1 = state.slice131 ^ state.slice1;
     state.slice1 = state.slice62 & ~state.slice1;
     state.slice1 = state.slice71 ^ state.slice1;
     state.slice129 = state.slice1 ^ state.slice129;
     state.slice167 = state.slice129 ^ state.slice167;
     state.slice167 = state.slice167 | state.slice41;
     state.slice1 = state.slice154 & state.slice129;
     state.slice71 = state.slice161 & state.slice129;
     // slice71 is slice161 & slice129, so this gives slice129 AND NOT slice161. slice62's earlier
     // value gated several stages, and from here it is scratch.
     state.slice62 = state.slice129 & ~state.slice71;
     state.slice131 = state.slice154 & ~state.slice62;
     state.slice131 = state.slice62 ^ state.slice131;
     state.slice131 = state.slice131 | state.slice41;
     state.slice62 = state.slice154 & ~state.slice71;
     state.slice62 = state.slice71 ^ state.slice62;
     state.slice62 = state.slice62 & ~state.slice41;
     state.slice109 = state.slice41 & ~state.slice71;
     state.slice107 = state.slice154 & ~state.slice71;
     state.slice8 = state.slice41 & state.slice71;
     state.slice155 = state.slice154 & ~state.slice71;
     state.slice58 = state.slice154 & state.slice71;
     state.slice58 = state.slice129 ^ state.slice58;
     state.slice102 = state.slice58 ^ state.slice102;
     state.slice102 = state.slice117 & state.slice102;
     state.slice62 = state.slice58 ^ state.slice62;
     state.slice45 = state.slice129 & ~state.slice161;
     state.slice94 = state.slice154 & state.slice45;
     state.slice94 = state.slice45 ^ state.slice94;
     state.slice109 = state.slice94 ^ state.slice109;
     state.slice109 = state.slice117 & ~state.slice109;  
     state.slice94 = state.slice94 & ~state.slice41;
     state.slice103 = state.slice154 & state.slice45;
     state.slice103 = state.slice161 ^ state.slice103;
     state.slice128 = state.slice103 ^ state.slice128;
     state.slice128 = state.slice117 & ~state.slice128;
     state.slice128 = state.slice94 ^ state.slice128;
     state.slice128 = state.slice75 & ~state.slice128;
     state.slice1 = state.slice45 ^ state.slice1;
     state.slice167 = state.slice1 ^ state.slice167;
     state.slice167 = state.slice117 & ~state.slice167;
     state.slice1 = state.slice154 & state.slice45;
     state.slice1 = state.slice71 ^ state.slice1;
     state.slice8 = state.slice1 ^ state.slice8;
     state.slice8 = state.slice117 & ~state.slice8;
     state.slice8 = state.slice62 ^ state.slice8;
     state.slice62 = state.slice41 & ~state.slice1;
     state.slice62 = state.slice58 ^ state.slice62;
     state.slice167 = state.slice62 ^ state.slice167;
     state.slice167 = state.slice75 & state.slice167;
     state.slice62 = state.slice129 & ~state.slice41;
     // slice58 = slice161 ^ slice129 is shared by slice71, slice94 and slice107 before slice155,
     // slice62 and slice160 feed slice167.
     state.slice58 = state.slice161 ^ state.slice129;
     state.slice71 = state.slice154 & ~state.slice58;
     state.slice94 = state.slice58 ^ state.slice154;
     state.slice131 = state.slice94 ^ state.slice131;
     state.slice94 = state.slice154 & ~state.slice58;
     state.slice94 = state.slice45 ^ state.slice94;
     state.slice94 = state.slice94 ^ state.slice41;
     state.slice107 = state.slice58 ^ state.slice107;
     state.slice160 = state.slice107 ^ state.slice160;
     state.slice102 = state.slice160 ^ state.slice102;
     state.slice102 = state.slice75 & ~state.slice102;
     state.slice160 = state.slice41 & ~state.slice129;
     state.slice160 = state.slice1 ^ state.slice160;
     state.slice160 = state.slice117 & state.slice160;
     state.slice1 = state.slice129 | state.slice161;
     state.slice155 = state.slice1 ^ state.slice155;
     state.slice62 = state.slice155 ^ state.slice62;
     state.slice160 = state.slice62 ^ state.slice160;
     state.slice167 = state.slice160 ^ state.slice167;
     // slice32 absorbs slice167. The final stage combines it with slice16, slice135, slice149,
     // slice86 and slice159.
     state.slice32 = state.slice167 ^ state.slice32;
     
     state.slice167 = state.slice32 & ~state.slice86;
     // slice32 ^ (slice32 AND NOT slice86) is slice32 & slice86. It is then ORed with slice76.
     state.slice167 = state.slice32 ^ state.slice167;
     state.slice167 = state.slice76 | state.slice167;
     state.slice160 = state.slice32 ^ state.slice16;
     state.slice62 = state.slice135 & state.slice160;
     state.slice62 = state.slice16 ^ state.slice62;
     state.slice155 = state.slice160 ^ state.slice135;
     state.slice107 = state.slice149 | state.slice160;
     state.slice58 = state.slice135 & state.slice160;
     state.slice45 = state.slice135 & state.slice32;
     state.slice103 = state.slice16 | state.slice32;
     state.slice103 = state.slice135 & ~state.slice103;
     state.slice103 = state.slice103 & ~state.slice149;
     state.slice67 = state.slice32 & state.slice16;
     state.slice130 = state.slice135 & state.slice67;
     state.slice130 = state.slice67 ^ state.slice130;
     state.slice107 = state.slice130 ^ state.slice107;
     state.slice107 = state.slice28 & ~state.slice107;
     state.slice107 = state.slice15 | state.slice107;
     state.slice130 = state.slice130 & ~state.slice149;
     state.slice158 = state.slice149 | state.slice67;
     state.slice158 = state.slice155 ^ state.slice158;
     state.slice67 = state.slice67 & ~state.slice149;
     state.slice67 = state.slice62 ^ state.slice67;
     state.slice67 = state.slice28 & ~state.slice67;
     state.slice155 = state.slice32 & ~state.slice159;
     state.slice153 = state.slice155 ^ state.slice86;
     state.slice153 = state.slice153 & ~state.slice76;
     state.slice10 = state.slice86 | state.slice155;
     state.slice10 = state.slice155 ^ state.slice10;
     state.slice153 = state.slice10 ^ state.slice153;
     state.slice10 = state.slice155 & ~state.slice86;
     state.slice81 = state.slice159 | state.slice155;
     state.slice64 = state.slice81 & ~state.slice86;
     state.slice34 = state.slice81 ^ state.slice86;
     state.slice119 = state.slice76 | state.slice34;
     state.slice119 = state.slice64 ^ state.slice119;
     state.slice119 = state.slice119 & ~state.slice15;
     state.slice81 = state.slice81 & ~state.slice86;
     state.slice140 = state.slice32 & ~state.slice86;
     state.slice95 = state.slice86 | state.slice32;
     state.slice97 = state.slice32 & ~state.slice86;
     state.slice74 = state.slice16 & ~state.slice32;
     state.slice103 = state.slice74 ^ state.slice103;
     state.slice67 = state.slice103 ^ state.slice67;
     state.slice67 = state.slice67 & ~state.slice15;
     state.slice103 = state.slice135 & state.slice74;
     state.slice103 = state.slice103 & ~state.slice149;
     state.slice120 = state.slice149 & state.slice74;
     state.slice74 = state.slice16 & ~state.slice74;
     state.slice58 = state.slice74 ^ state.slice58;
     state.slice3 = state.slice135 & ~state.slice74;
     state.slice3 = state.slice160 ^ state.slice3;
     state.slice3 = state.slice149 | state.slice3;
     state.slice45 = state.slice74 ^ state.slice45;
     state.slice74 = state.slice135 & ~state.slice32;
     state.slice130 = state.slice74 ^ state.slice130;
     state.slice130 = state.slice28 & ~state.slice130;
     state.slice130 = state.slice158 ^ state.slice130;
     state.slice67 = state.slice130 ^ state.slice67;
     // slice67 absorbs slice41. The lines after it enumerate forms of slice67 with slice123.
     state.slice67 = state.slice67 ^ state.slice41;
     state.slice130 = state.slice67 & ~state.slice123;
     state.slice158 = state.slice67 & state.slice123;
     // slice123 ^ (slice67 & slice123) is slice123 AND NOT slice67, and slice136 below is slice67
     // | slice123. With slice67=1100 and slice123=1010 they give 0010 and 1110.
     state.slice158 = state.slice123 ^ state.slice158;
     state.slice74 = state.slice67 & state.slice123;
     state.slice136 = state.slice67 & ~state.slice123;
     state.slice136 = state.slice123 ^ state.slice136;
     state.slice171 = state.slice67 & state.slice123;
     state.slice83 = state.slice32 ^ state.slice159;
     state.slice97 = state.slice83 ^ state.slice97;
     state.slice170 = state.slice97 & ~state.slice76;
     state.slice170 = state.slice15 | state.slice170;
     state.slice83 = state.slice83 ^ state.slice86;
     state.slice48 = state.slice83 ^ state.slice48;
     state.slice83 = state.slice159 & ~state.slice32;
     state.slice168 = state.slice86 | state.slice83;
     state.slice93 = state.slice168 ^ state.slice93;
     state.slice168 = state.slice93 & ~state.slice15;
     // slice93 ^ (slice93 AND NOT slice15) leaves slice93 & slice15. slice164 then keeps only the
     // lanes outside that value.
     state.slice168 = state.slice93 ^ state.slice168;
     state.slice168 = state.slice164 & ~state.slice168;
     state.slice140 = state.slice83 ^ state.slice140;
     state.slice167 = state.slice140 ^ state.slice167;
     state.slice167 = state.slice15 | state.slice167;
     state.slice167 = state.slice48 ^ state.slice167;
     state.slice168 = state.slice167 ^ state.slice168;
     // slice29 receives its second XOR of this call; the first came from slice92 in the second
     // stage.
     state.slice29 = state.slice168 ^ state.slice29;
     state.slice140 = state.slice76 & ~state.slice140;
     state.slice140 = state.slice15 | state.slice140;
     state.slice81 = state.slice83 ^ state.slice81;
     state.slice168 = state.slice83 ^ state.slice86;
     state.slice168 = state.slice76 & ~state.slice168;
     state.slice168 = state.slice97 ^ state.slice168;
     state.slice140 = state.slice168 ^ state.slice140;
     state.slice10 = state.slice83 ^ state.slice10;
     state.slice98 = state.slice10 ^ state.slice98;
     state.slice170 = state.slice98 ^ state.slice170;
     state.slice83 = state.slice159 & ~state.slice83;
     state.slice6 = state.slice83 ^ state.slice6;
     state.slice6 = state.slice76 & state.slice6;
     state.slice6 = state.slice64 ^ state.slice6;
     state.slice119 = state.slice6 ^ state.slice119;  
     state.slice119 = state.slice119 & ~state.slice164;
     state.slice119 = state.slice140 ^ state.slice119;
     // slice154 absorbs slice119. It already took a value in the fifth stage, and the forms below
     // read the updated word.
     state.slice154 = state.slice119 ^ state.slice154;
     state.slice119 = state.slice123 & ~state.slice154;
     state.slice74 = state.slice119 ^ state.slice74;
     state.slice119 = state.slice154 ^ state.slice123;
     state.slice6 = state.slice67 & state.slice119;
     state.slice6 = state.slice154 ^ state.slice6;
     state.slice64 = state.slice67 & state.slice119;
     state.slice64 = state.slice123 ^ state.slice64;
     state.slice98 = state.slice67 & state.slice119;
     state.slice10 = state.slice17 & ~state.slice154;
     state.slice168 = state.slice154 & state.slice123;
     state.slice97 = state.slice67 & ~state.slice168;
     state.slice167 = state.slice123 & ~state.slice168;
     state.slice167 = state.slice67 & ~state.slice167;
     state.slice48 = state.slice17 & state.slice154;
     state.slice93 = state.slice154 | state.slice123;
     state.slice60 = state.slice67 & state.slice93;
     state.slice60 = state.slice119 ^ state.slice60;
     state.slice171 = state.slice93 ^ state.slice171;
     state.slice47 = state.slice67 & ~state.slice93;
     state.slice172 = state.slice67 & state.slice93;
     state.slice172 = state.slice123 ^ state.slice172;
     state.slice173 = state.slice93 ^ state.slice67;
     state.slice97 = state.slice93 ^ state.slice97;
     state.slice174 = state.slice93 & ~state.slice123;
     state.slice174 = state.slice67 & ~state.slice174;
     state.slice175 = state.slice67 & ~state.slice93;
     state.slice175 = state.slice154 ^ state.slice175;
     state.slice176 = state.slice154 & ~state.slice123;
     state.slice98 = state.slice176 ^ state.slice98;
     state.slice177 = state.slice67 & state.slice176;
     state.slice167 = state.slice176 ^ state.slice167;
     state.slice176 = state.slice67 & state.slice176;
     state.slice176 = state.slice93 ^ state.slice176;
     state.slice95 = state.slice83 ^ state.slice95;
     state.slice83 = state.slice95 & ~state.slice76; 
     state.slice83 = state.slice81 ^ state.slice83;
     state.slice83 = state.slice15 | state.slice83;
     state.slice95 = state.slice95 & ~state.slice76;
     state.slice95 = state.slice86 ^ state.slice95;
     state.slice95 = state.slice15 | state.slice95;
     state.slice95 = state.slice153 ^ state.slice95;
     state.slice95 = state.slice164 & state.slice95;
     state.slice95 = state.slice170 ^ state.slice95;
     // slice84 absorbs slice95. The first stage read its incoming value.
     state.slice84 = state.slice95 ^ state.slice84;
     state.slice95 = state.slice32 & ~state.slice16;
     state.slice170 = state.slice135 & state.slice95;
     // slice95 is slice32 AND NOT slice16, so slice95 ^ (slice135 & slice95) is slice95 AND NOT
     // slice135.
     state.slice170 = state.slice95 ^ state.slice170;
     state.slice153 = state.slice28 & ~state.slice170;
     
     state.slice81 = state.slice149 | state.slice95;
     state.slice81 = state.slice45 ^ state.slice81;
     state.slice81 = state.slice28 & state.slice81;
     state.slice81 = state.slice170 ^ state.slice81;
     state.slice81 = state.slice15 | state.slice81;
     
     state.slice170 = state.slice135 & ~state.slice95;
     state.slice45 = state.slice16 | state.slice95;
     state.slice178 = state.slice45 ^ state.slice135;
     state.slice103 = state.slice178 ^ state.slice103;
     state.slice103 = state.slice28 & state.slice103;
     state.slice170 = state.slice45 ^ state.slice170;
     state.slice170 = state.slice170 & ~state.slice149;
     state.slice170 = state.slice58 ^ state.slice170;
     state.slice77 = state.slice45 ^ state.slice77;
     state.slice45 = state.slice135 & ~state.slice95;
     // slice95 ^ (slice135 AND NOT slice95) is slice95 | slice135. It is then masked by slice149
     // and XORed with slice160.
     state.slice45 = state.slice95 ^ state.slice45;
     state.slice45 = state.slice45 & state.slice149;
     state.slice45 = state.slice160 ^ state.slice45;
     state.slice153 = state.slice45 ^ state.slice153;
     state.slice81 = state.slice153 ^ state.slice81;
     // slice46 absorbs slice81. slice46 was read in the third stage with its incoming value.
     state.slice46 = state.slice81 ^ state.slice46;
     // slice81 is rebuilt last from slice32, slice86, slice155, slice76 and slice34. The value
     // remains in the shared state after transform returns.
     state.slice81 = state.slice32 & ~state.slice86;
     state.slice81 = state.slice155 ^ state.slice81;
     state.slice81 = state.slice76 | state.slice81;
     state.slice81 = state.slice34 ^ state.slice81;
	}
}
