/*
 * Runs one fixed Boolean circuit over the numbered words of a shared CyvolorState and rewrites
 * many of them in place each time transform is called. The constructor only stores the state
 * reference. transform then runs a single straight-line sequence of AND, OR, XOR and AND-NOT
 * assignments with no branches, loops or calls, so every call takes the same path. Many words
 * first serve as inputs and are later overwritten as scratch, and a recurring step XORs a freshly
 * computed value into a word's previous contents, which later steps then read. Because later steps
 * read what earlier ones wrote, the order of the assignments is part of the result.
 */
package com.cyvolor;

/**
 * Applies one fixed network of AND, OR, XOR and NOT to the words of a CyvolorState. There are no
 * shifts and no arithmetic, so bit i of every result depends only on bit i of its operands. Each
 * bit position is therefore an independent lane, and a change in one lane never reaches another.
 */
final class CyvolorRound implements BlockTransform {

	/**
	 * The state is held by reference and mutated in place on every call. Any other holder of the
	 * same CyvolorState sees the new words, and a second call runs the network on the words the
	 * first call left behind.
	 */
	private CyvolorState state;

	/**
	 * Stores the reference without copying or checking it. A null state is accepted here and only
	 * fails, with a NullPointerException, at the first word access in transform. Because transform
	 * never dereferences its two array arguments, null arrays are accepted there.
	 */
	CyvolorRound(CyvolorState state) {
		this.state = state;
	}

	/*
	 * One fixed sequence of bitwise operations over the words held in the shared state.
	 * The byte arrays are not read or written here.
	 */
	@Override
	public final void transform(byte[] input, byte[] output)
	{
		// The first four steps derive masks from slice48 and slice17 before anything else runs.
		// Neither word is assigned anywhere in transform, so these masks still describe the
		// incoming values when they are read much later, after slice29 has been recomputed. For a
		// lane with slice48=1 and slice17=0, slice111 is 0, slice91 is 1 and slice82 is 1.
		state.slice111 = state.slice48 & state.slice17;
		state.slice91 = state.slice17 & ~state.slice48;
		// slice91 is slice17 with the slice48 bits cleared, so clearing those bits again from
		// slice17 leaves slice17 & slice48. With slice17=1 and slice48=1, slice91=0 and slice68=1.
		// With slice17=1 and slice48=0, slice91=1 and slice68=0. The result holds the same bits as
		// slice111.
		state.slice68 = state.slice17 & ~state.slice91;
		state.slice82 = state.slice48 | state.slice17;
		// slice101 is updated from its own incoming value and the incoming slice50. slice50 is
		// only reassigned near the end of the method, where slice88 is folded into it, so this
		// read sees the value the state held on entry.
		state.slice101 = state.slice101 ^ state.slice50;
		// After this step slice93 holds its old value XOR the old slice101 XOR slice50. The next
		// step adds the old slice75, and only then are the slice47 lanes cleared and slice65 mixed
		// in.
		state.slice93 = state.slice101 ^ state.slice93;
		state.slice75 = state.slice93 ^ state.slice75;
		state.slice75 = state.slice75 & ~state.slice47;
		state.slice75 = state.slice65 ^ state.slice75;
		state.slice51 = state.slice75 ^ state.slice51;
		// A second XOR chain starts from the same updated slice101 and runs through slice87,
		// slice135 and slice74 into slice11. slice11 ends as the XOR of the old slice11, slice74,
		// slice135, slice87, slice101 and slice50. If exactly one of those six bits is 1 in a
		// lane, that lane of slice11 becomes 1.
		state.slice87 = state.slice101 ^ state.slice87;
		state.slice135 = state.slice87 ^ state.slice135;
		state.slice74 = state.slice135 ^ state.slice74;
		state.slice11 = state.slice74 ^ state.slice11;
		// slice74 can be reused here only because its previous value was folded into slice11 on
		// the step before. From this point it holds slice11 with the slice53 lanes cleared, and it
		// is read again when slice81 is mixed into it further down.
		state.slice74 = state.slice11 & ~state.slice53;
		// The form x = slice27 & ~x, then x = y ^ x, replaces each lane of the old x with its
		// inverse where slice27 is 1 and with 0 where slice27 is 0, and then mixes in y. With
		// slice27=1, old slice78=0 and slice92=1, the result is 1 ^ 1 = 0.
		state.slice78 = state.slice27 & ~state.slice78;
		state.slice78 = state.slice92 ^ state.slice78;
		// slice92 may be overwritten here only because the step before has already read its old
		// value. Swapping the two steps would feed the new slice92 into slice78.
		state.slice92 = state.slice138 & ~state.slice27;
		state.slice92 = state.slice81 ^ state.slice92;
		state.slice92 = state.slice24 & state.slice92;
		state.slice128 = state.slice27 & ~state.slice128;
		state.slice128 = state.slice133 ^ state.slice128;
		// Unlike the neighbouring pairs, this one keeps slice81 unchanged where slice27 is 1
		// instead of inverting it. It then mixes in slice77 and masks with slice24.
		state.slice81 = state.slice27 & state.slice81;
		state.slice81 = state.slice77 ^ state.slice81;
		state.slice81 = state.slice24 & state.slice81;
		state.slice129 = state.slice27 & state.slice129;
		state.slice129 = state.slice83 ^ state.slice129;
		state.slice81 = state.slice129 ^ state.slice81;
		// The OR must be taken before the AND because the AND overwrites slice81, which both steps
		// read. A lane with slice59=0 and slice81=1 gives slice129=1 and slice81=0.
		state.slice129 = state.slice59 | state.slice81;
		state.slice81 = state.slice59 & state.slice81;
		state.slice140 = state.slice27 & ~state.slice140;
		state.slice140 = state.slice139 ^ state.slice140;
		state.slice92 = state.slice140 ^ state.slice92;
		// slice140 is rebuilt from scratch. Its earlier value was consumed by slice92 on the step
		// above, and that combined result is read again when slice78 is formed.
		state.slice140 = state.slice27 & ~state.slice136;
		state.slice140 = state.slice127 ^ state.slice140;
		state.slice140 = state.slice24 & ~state.slice140;
		state.slice140 = state.slice78 ^ state.slice140;
		// slice78 becomes the slice140 term with the slice59 lanes cleared, mixed with slice92,
		// and is then XORed into slice52. A lane where this computed value is 0 leaves slice52
		// unchanged, and a lane where it is 1 flips slice52. The same fold pattern updates
		// slice22, slice31, slice21, slice0, slice62 and many later words.
		state.slice78 = state.slice140 & ~state.slice59;
		state.slice78 = state.slice92 ^ state.slice78;
		state.slice52 = state.slice78 ^ state.slice52;
		// slice78 takes two meanings in three steps. First it is slice52 ^ slice47, which is
		// folded into slice88. Then it is slice52 | slice47, which the steps below read as a mask
		// against slice36.
		state.slice78 = state.slice52 ^ state.slice47;
		state.slice88 = state.slice78 ^ state.slice88;
		state.slice78 = state.slice52 | state.slice47;
		// These three steps give slice127 = slice70 ^ (slice10 & ~(slice36 & ~(slice52 |
		// slice47))). For a lane with slice36=1, slice52=0, slice47=0 and slice10=1, the inner
		// term is 1, the masked term is 0, and slice127 equals slice70.
		state.slice127 = state.slice36 & ~state.slice78;
		state.slice127 = state.slice10 & ~state.slice127;
		state.slice127 = state.slice70 ^ state.slice127;
		state.slice139 = state.slice52 ^ state.slice36;
		// slice83 here is slice47 with the slice52 lanes cleared. The next several words, slice77,
		// slice72, slice133 and slice135, are derived from it before slice83 is narrowed further.
		state.slice83 = state.slice47 & ~state.slice52;
		state.slice77 = state.slice83 & ~state.slice10;
		state.slice77 = state.slice60 & state.slice77;
		state.slice72 = state.slice83 ^ state.slice72;
		state.slice133 = state.slice36 & state.slice83;
		state.slice135 = state.slice36 & ~state.slice83;
		state.slice119 = state.slice135 ^ state.slice119;
		state.slice119 = state.slice60 & ~state.slice119;
		state.slice119 = state.slice127 ^ state.slice119;
		// Both steps read the same slice83, so slice127 and the new slice83 hold the identical
		// value slice36 & slice83. slice133 also holds that value, because slice83 is not written
		// between its assignment and here. The three words then pick up different terms further
		// down.
		state.slice127 = state.slice36 & state.slice83;
		state.slice83 = state.slice36 & state.slice83;
		state.slice135 = state.slice52 & state.slice47;
		state.slice127 = state.slice135 ^ state.slice127;
		state.slice127 = state.slice127 & ~state.slice10;
		// slice87 and, two steps later, slice135 both start as slice36 & slice135. slice87 is then
		// mixed with slice78, slice10 and slice70, while slice135 goes through slice52, slice10,
		// slice134 and slice60.
		state.slice87 = state.slice36 & state.slice135;
		state.slice87 = state.slice78 ^ state.slice87;
		state.slice87 = state.slice10 | state.slice87;
		state.slice87 = state.slice70 ^ state.slice87;
		state.slice135 = state.slice36 & state.slice135;
		state.slice135 = state.slice52 ^ state.slice135;
		state.slice135 = state.slice10 | state.slice135;
		state.slice135 = state.slice134 ^ state.slice135;
		state.slice135 = state.slice60 & ~state.slice135;
		// slice108 is updated from its own incoming value. The two words derived from it
		// immediately after must read it before it is reused as scratch further down.
		state.slice108 = state.slice52 ^ state.slice108;
		state.slice134 = state.slice108 & ~state.slice10;
		state.slice134 = state.slice60 & state.slice134;
		state.slice70 = state.slice108 & ~state.slice10;
		// This is the third meaning of slice78 in the block: slice52 with the slice47 lanes
		// cleared. It is read again near the end of the block, when slice93, slice83 and slice108
		// are built from it.
		state.slice78 = state.slice52 & ~state.slice47;
		// Because slice78 is slice52 & ~slice47, OR-ing slice47 back in yields slice47 | slice52.
		// A lane with slice52=1 and slice47=0 gives slice78=1 and slice101=1. A lane with both 0
		// gives 0.
		state.slice101 = state.slice47 | state.slice78;
		state.slice133 = state.slice101 ^ state.slice133;
		state.slice70 = state.slice133 ^ state.slice70;
		state.slice70 = state.slice60 & state.slice70;
		state.slice70 = state.slice87 ^ state.slice70;
		state.slice87 = state.slice101 & ~state.slice10;
		state.slice87 = state.slice139 ^ state.slice87;
		state.slice135 = state.slice87 ^ state.slice135;
		state.slice79 = state.slice101 ^ state.slice79;
		state.slice79 = state.slice60 & ~state.slice79;
		state.slice79 = state.slice72 ^ state.slice79;
		state.slice79 = state.slice20 & ~state.slice79;
		// slice101 is narrowed by slice36 and slice10 and then mixed with slice139, which was set
		// earlier to slice52 ^ slice36. Its previous OR value was already consumed by slice133,
		// slice87 and slice79 above.
		state.slice101 = state.slice36 & state.slice101;
		state.slice101 = state.slice10 & state.slice101;
		state.slice101 = state.slice139 ^ state.slice101;
		state.slice77 = state.slice101 ^ state.slice77;
		state.slice77 = state.slice20 & state.slice77;
		state.slice77 = state.slice119 ^ state.slice77;
		// Once slice22 is updated, the next steps build masks from it together with slice51 and
		// slice11. These masks must come after the fold, because they read the new slice22.
		state.slice22 = state.slice77 ^ state.slice22;
		state.slice77 = state.slice51 & ~state.slice22;
		state.slice119 = state.slice22 | state.slice51;
		// slice101 = (slice22 | slice51) & ~slice22 reduces to slice51 & ~slice22, so it holds the
		// same bits as slice77 two steps above. With slice22=0 and slice51=1 both are 1.
		state.slice101 = state.slice119 & ~state.slice22;
		state.slice139 = state.slice51 ^ state.slice22;
		state.slice72 = state.slice51 & state.slice22;
		// slice72 is slice51 & slice22, so clearing it from slice22 leaves slice22 & ~slice51.
		// With slice22=1 and slice51=0, slice87 is 1.
		state.slice87 = state.slice22 & ~state.slice72;
		state.slice133 = state.slice11 & ~state.slice22;
		state.slice75 = state.slice22 | state.slice11;
		state.slice65 = state.slice11 & ~state.slice22;
		state.slice93 = state.slice36 & ~state.slice78;
		state.slice127 = state.slice93 ^ state.slice127;
		state.slice94 = state.slice127 ^ state.slice94;
		state.slice94 = state.slice20 & ~state.slice94;
		state.slice94 = state.slice135 ^ state.slice94;
		state.slice31 = state.slice94 ^ state.slice31;
		state.slice83 = state.slice78 ^ state.slice83;
		state.slice83 = state.slice10 & state.slice83;
		state.slice83 = state.slice108 ^ state.slice83;
		state.slice134 = state.slice83 ^ state.slice134;
		state.slice134 = state.slice20 & ~state.slice134;
		state.slice134 = state.slice70 ^ state.slice134;
		state.slice21 = state.slice134 ^ state.slice21;
		// slice134 and slice70 both receive slice21 & ~slice19, and slice83 receives slice21 &
		// slice19. Each of the three is later combined with other terms and with slice41.
		state.slice134 = state.slice21 & ~state.slice19;
		state.slice70 = state.slice21 & ~state.slice19;
		state.slice83 = state.slice21 & state.slice19;
		// These two steps give (slice36 & slice78) ^ slice78, which equals slice78 & ~slice36. A
		// lane with slice78=1 and slice36=0 keeps the 1, and a lane with slice36=1 clears it.
		state.slice108 = state.slice36 & state.slice78;
		state.slice108 = state.slice78 ^ state.slice108;
		state.slice108 = state.slice10 & state.slice108;
		state.slice108 = state.slice60 & ~state.slice108;
		state.slice108 = state.slice88 ^ state.slice108;
		state.slice79 = state.slice108 ^ state.slice79;
		state.slice0 = state.slice79 ^ state.slice0;
		state.slice140 = state.slice59 & ~state.slice140;
		state.slice140 = state.slice92 ^ state.slice140;
		// slice62 is folded here, and the long run of steps below reads the new slice62 together
		// with slice25, slice54, slice12 and slice1.
		state.slice62 = state.slice140 ^ state.slice62;
		state.slice140 = state.slice25 & state.slice62;
		state.slice92 = state.slice54 & ~state.slice62;
		state.slice79 = state.slice25 & state.slice92;
		state.slice79 = state.slice79 & ~state.slice12;
		// slice137 is narrowed from its incoming value, which is read here for the first time in
		// the method. slice122 is handled the same way two steps later, using slice62 without
		// inversion.
		state.slice137 = state.slice137 & ~state.slice62;
		state.slice137 = state.slice80 ^ state.slice137;
		state.slice122 = state.slice122 & state.slice62;
		state.slice122 = state.slice80 ^ state.slice122;
		state.slice80 = state.slice54 ^ state.slice62;
		state.slice105 = state.slice80 ^ state.slice105;
		state.slice108 = state.slice12 & ~state.slice105;
		// Three words start from the identical value slice25 & slice80. They diverge afterwards:
		// slice94 picks up slice92 and slice12, slice88 is reread after slice89 is formed, and
		// slice78 waits until it is mixed with the slice12 term.
		state.slice88 = state.slice25 & state.slice80;
		state.slice78 = state.slice25 & state.slice80;
		state.slice94 = state.slice25 & state.slice80;
		state.slice94 = state.slice92 ^ state.slice94;
		state.slice94 = state.slice94 & state.slice12;
		state.slice94 = state.slice98 ^ state.slice94;
		state.slice94 = state.slice1 & ~state.slice94;
		// slice80 is reused after its value slice54 ^ slice62 has been read into slice105 and the
		// three copies above. The result is slice54 ^ (slice25 & ~(slice54 ^ slice62)).
		state.slice80 = state.slice25 & ~state.slice80;
		state.slice80 = state.slice54 ^ state.slice80;
		state.slice108 = state.slice80 ^ state.slice108;
		// slice62 ^ (slice25 & ~slice62) equals slice62 | slice25. With slice62=0 and slice25=1,
		// the first step gives 1 and the XOR keeps it at 1.
		state.slice98 = state.slice25 & ~state.slice62;
		state.slice98 = state.slice62 ^ state.slice98;
		state.slice84 = state.slice62 & ~state.slice84;
		state.slice84 = state.slice85 ^ state.slice84;
		state.slice95 = state.slice62 & ~state.slice95;
		state.slice95 = state.slice89 ^ state.slice95;
		state.slice95 = state.slice1 & state.slice95;
		state.slice95 = state.slice122 ^ state.slice95;
		state.slice14 = state.slice95 ^ state.slice14;
		state.slice110 = state.slice110 & ~state.slice62;
		state.slice110 = state.slice89 ^ state.slice110;
		state.slice110 = state.slice1 & state.slice110;
		state.slice110 = state.slice137 ^ state.slice110;
		state.slice9 = state.slice110 ^ state.slice9;
		state.slice110 = state.slice9 | state.slice87;
		state.slice137 = state.slice9 | state.slice19;
		// slice89 = slice62 | slice54 is the base for several later terms. It must be read before
		// it is reused as a mask in the slice16 block further down.
		state.slice89 = state.slice62 | state.slice54;
		state.slice103 = state.slice89 ^ state.slice103;
		state.slice86 = state.slice103 ^ state.slice86;
		state.slice79 = state.slice103 ^ state.slice79;
		state.slice79 = state.slice1 & state.slice79;
		state.slice103 = state.slice25 & state.slice89;
		state.slice103 = state.slice92 ^ state.slice103;
		state.slice95 = state.slice103 & state.slice12;
		state.slice88 = state.slice89 ^ state.slice88;
		state.slice88 = state.slice12 & ~state.slice88;
		state.slice88 = state.slice80 ^ state.slice88;
		state.slice88 = state.slice1 & ~state.slice88;
		state.slice88 = state.slice108 ^ state.slice88;
		state.slice88 = state.slice88 & ~state.slice42;
		// (slice62 | slice54) & ~slice62 reduces to slice54 & ~slice62. This holds the same bits
		// as slice92, which was set to that value earlier and has not been written since.
		state.slice108 = state.slice89 & ~state.slice62;
		state.slice122 = state.slice25 & ~state.slice108;
		state.slice122 = state.slice12 & ~state.slice122;
		state.slice85 = state.slice25 & ~state.slice108;
		state.slice85 = state.slice92 ^ state.slice85;
		state.slice85 = state.slice85 & ~state.slice12;
		state.slice85 = state.slice103 ^ state.slice85;
		state.slice85 = state.slice1 & ~state.slice85;
		state.slice71 = state.slice108 ^ state.slice71;
		state.slice71 = state.slice12 | state.slice71;
		state.slice71 = state.slice105 ^ state.slice71;
		// slice103 and slice105 both receive slice25 & (slice62 & ~slice54). slice105 is then
		// carried on through slice108, slice12, slice80, slice1 and slice71 in the same block.
		state.slice105 = state.slice62 & ~state.slice54;
		state.slice103 = state.slice25 & state.slice105;
		state.slice105 = state.slice25 & state.slice105;
		state.slice105 = state.slice108 ^ state.slice105;
		state.slice105 = state.slice12 & ~state.slice105;
		state.slice105 = state.slice80 ^ state.slice105;
		state.slice105 = state.slice1 & state.slice105;
		state.slice105 = state.slice71 ^ state.slice105;
		state.slice88 = state.slice105 ^ state.slice88;
		// Reads of slice59 earlier in the method used its incoming value. Every read from here on
		// sees the value folded here.
		state.slice59 = state.slice88 ^ state.slice59;
		state.slice130 = state.slice62 & ~state.slice130;
		state.slice130 = state.slice109 ^ state.slice130;
		state.slice130 = state.slice1 & ~state.slice130;
		state.slice130 = state.slice84 ^ state.slice130;
		// slice27 is read here with its incoming value. It is only overwritten once the slice18
		// block begins.
		state.slice130 = state.slice130 ^ state.slice27;
		state.slice69 = state.slice69 & state.slice62;
		state.slice69 = state.slice66 ^ state.slice69;
		state.slice69 = state.slice1 & ~state.slice69;
		state.slice66 = state.slice25 & state.slice62;
		state.slice116 = state.slice62 & ~state.slice116;
		state.slice116 = state.slice114 ^ state.slice116;
		state.slice69 = state.slice116 ^ state.slice69;
		// Once slice29 is folded, the next group of steps derives many masks from it together with
		// slice48, slice17, slice132, slice76 and slice91. Because the earlier masks slice111,
		// slice91, slice68 and slice82 depend only on slice48 and slice17, they can be combined
		// here with the new slice29.
		state.slice29 = state.slice69 ^ state.slice29;
		state.slice69 = state.slice29 | state.slice76;
		state.slice69 = state.slice48 ^ state.slice69;
		state.slice82 = state.slice29 | state.slice82;
		state.slice82 = state.slice132 ^ state.slice82;
		state.slice116 = state.slice17 & ~state.slice29;
		state.slice116 = state.slice111 ^ state.slice116;
		state.slice114 = state.slice29 | state.slice91;
		state.slice114 = state.slice132 ^ state.slice114;
		state.slice84 = state.slice132 & ~state.slice29;
		state.slice84 = state.slice68 ^ state.slice84;
		// (slice29 | slice48) ^ slice48 equals slice29 & ~slice48. With both 1 the result is 0.
		// With slice29=1 and slice48=0 the result is 1.
		state.slice68 = state.slice29 | state.slice48;
		state.slice68 = state.slice48 ^ state.slice68;
		state.slice109 = state.slice76 & ~state.slice29;
		state.slice88 = state.slice132 ^ state.slice29;
		state.slice105 = state.slice48 & ~state.slice29;
		state.slice105 = state.slice111 ^ state.slice105;
		state.slice111 = state.slice91 & ~state.slice29;
		state.slice71 = state.slice17 & ~state.slice29;
		state.slice80 = state.slice29 | state.slice132;
		// slice48 ^ (slice48 & ~slice29) equals slice48 & slice29. With slice48=1 and slice29=0
		// the inner term is 1 and the result is 0. The expression slice48 & ~slice29 is also
		// computed separately into slice105 and slice92.
		state.slice108 = state.slice48 & ~state.slice29;
		state.slice108 = state.slice48 ^ state.slice108;
		// slice76 is narrowed in place, giving the same bits that slice109 received above.
		// slice109 keeps the masked value, while slice76 is then mixed with slice132.
		state.slice76 = state.slice76 & ~state.slice29;
		state.slice76 = state.slice132 ^ state.slice76;
		// slice132 may be reassigned only after its last read as an input, which happens on the
		// step above.
		state.slice132 = state.slice17 & ~state.slice29;
		state.slice132 = state.slice48 ^ state.slice132;
		state.slice92 = state.slice48 & ~state.slice29;
		state.slice135 = state.slice29 | state.slice17;
		// slice62 & ~(slice54 & slice62) reduces to slice62 & ~slice54. A lane with slice62=1 and
		// slice54=1 gives 0.
		state.slice127 = state.slice54 & state.slice62;
		state.slice93 = state.slice62 & ~state.slice127;
		state.slice126 = state.slice93 ^ state.slice126;
		state.slice126 = state.slice12 & ~state.slice126;
		state.slice126 = state.slice140 ^ state.slice126;
		state.slice126 = state.slice1 & state.slice126;
		state.slice103 = state.slice93 ^ state.slice103;
		state.slice122 = state.slice103 ^ state.slice122;
		state.slice122 = state.slice1 & ~state.slice122;
		state.slice103 = state.slice127 & state.slice12;
		state.slice103 = state.slice78 ^ state.slice103;
		state.slice103 = state.slice1 & state.slice103;
		state.slice103 = state.slice86 ^ state.slice103;
		state.slice103 = state.slice42 | state.slice103;
		state.slice66 = state.slice127 ^ state.slice66;
		state.slice66 = state.slice12 | state.slice66;
		state.slice86 = state.slice127 ^ state.slice25;
		state.slice66 = state.slice86 ^ state.slice66;
		state.slice94 = state.slice66 ^ state.slice94;
		state.slice94 = state.slice42 | state.slice94;
		state.slice86 = state.slice86 ^ state.slice12;
		state.slice79 = state.slice86 ^ state.slice79;
		state.slice103 = state.slice79 ^ state.slice103;
		state.slice61 = state.slice103 ^ state.slice61;
		state.slice103 = state.slice127 & ~state.slice12;
		state.slice127 = state.slice25 & state.slice127;
		state.slice127 = state.slice89 ^ state.slice127;
		state.slice103 = state.slice127 ^ state.slice103;
		state.slice85 = state.slice103 ^ state.slice85;
		state.slice94 = state.slice85 ^ state.slice94;
		state.slice38 = state.slice94 ^ state.slice38;
		state.slice95 = state.slice127 ^ state.slice95;
		state.slice122 = state.slice95 ^ state.slice122;
		state.slice95 = state.slice12 & ~state.slice62;
		state.slice95 = state.slice98 ^ state.slice95;
		state.slice126 = state.slice95 ^ state.slice126;
		state.slice126 = state.slice126 & ~state.slice42;
		state.slice126 = state.slice122 ^ state.slice126;
		state.slice13 = state.slice126 ^ state.slice13;
		// slice126 and slice95 both hold slice31 | slice13 at this point. slice95 later absorbs
		// slice3, giving slice3 | slice31 | slice13, and slice126 is mixed with slice106.
		state.slice126 = state.slice31 | state.slice13;
		state.slice122 = state.slice13 & ~state.slice31;
		state.slice95 = state.slice31 | state.slice13;
		// slice138 and slice136 are read with their incoming values, as they were earlier when
		// slice92 and slice140 were built. The result is carried through slice128 and slice81 into
		// slice18.
		state.slice138 = state.slice27 & state.slice138;
		state.slice138 = state.slice136 ^ state.slice138;
		state.slice138 = state.slice24 & ~state.slice138;
		state.slice138 = state.slice128 ^ state.slice138;
		state.slice81 = state.slice138 ^ state.slice81;
		state.slice18 = state.slice81 ^ state.slice18;
		state.slice81 = state.slice18 ^ state.slice37;
		state.slice128 = state.slice56 & state.slice81;
		state.slice136 = state.slice81 | state.slice16;
		// This is the first write to slice27 in the method, and every read of its incoming value
		// comes before this point. (slice56 & ~slice81) ^ slice81 equals slice56 | slice81, so
		// after the masking step slice27 holds (slice56 | slice81) & ~slice16.
		state.slice27 = state.slice56 & ~state.slice81;
		state.slice27 = state.slice81 ^ state.slice27;
		state.slice27 = state.slice27 & ~state.slice16;
		state.slice98 = state.slice56 & state.slice81;
		state.slice98 = state.slice37 ^ state.slice98;
		state.slice98 = state.slice98 & state.slice4;
		// slice81 was slice18 ^ slice37, so it now holds the XOR of slice18, slice37 and slice56.
		// A lane where all three are 1 gives 1.
		state.slice81 = state.slice81 ^ state.slice56;
		state.slice127 = state.slice37 & ~state.slice18;
		state.slice94 = state.slice56 & state.slice127;
		state.slice94 = state.slice37 ^ state.slice94;
		state.slice94 = state.slice16 | state.slice94;
		state.slice85 = state.slice56 & state.slice127;
		state.slice85 = state.slice85 & ~state.slice16;
		state.slice128 = state.slice127 ^ state.slice128;
		state.slice128 = state.slice128 & ~state.slice16;
		// slice127 flips roles here, from slice37 & ~slice18 to slice18 & ~slice37. Everything
		// that needed the first value has already read it.
		state.slice127 = state.slice18 & ~state.slice37;
		state.slice103 = state.slice56 & state.slice127;
		// (slice16 & slice103) ^ slice103 equals slice103 & ~slice16. The next step then clears it
		// further wherever slice4 is 1.
		state.slice89 = state.slice16 & state.slice103;
		state.slice89 = state.slice103 ^ state.slice89;
		state.slice89 = state.slice4 & ~state.slice89;
		state.slice85 = state.slice103 ^ state.slice85;
		state.slice85 = state.slice85 & state.slice4;
		// slice79 and slice127 are set to the same value, slice56 & slice127. slice79 is later
		// mixed with slice93, and slice127 is kept until slice116 is added much further down.
		state.slice79 = state.slice56 & state.slice127;
		state.slice127 = state.slice56 & state.slice127;
		state.slice86 = state.slice56 & ~state.slice18;
		state.slice66 = state.slice18 | state.slice37;
		state.slice78 = state.slice56 & state.slice66;
		state.slice94 = state.slice78 ^ state.slice94;
		state.slice78 = state.slice56 & ~state.slice66;
		state.slice93 = state.slice16 | state.slice78;
		state.slice93 = state.slice81 ^ state.slice93;
		state.slice85 = state.slice93 ^ state.slice85;
		// (slice18 | slice37) & ~slice37 reduces to slice18 & ~slice37. The result is reused for
		// slice79 and slice86.
		state.slice93 = state.slice66 & ~state.slice37;
		state.slice79 = state.slice93 ^ state.slice79;
		state.slice128 = state.slice79 ^ state.slice128;
		state.slice128 = state.slice4 & ~state.slice128;
		state.slice128 = state.slice94 ^ state.slice128;
		state.slice86 = state.slice93 ^ state.slice86;
		state.slice86 = state.slice16 & ~state.slice86;
		// slice144 is updated from its incoming value and slice142 and then folded into slice39.
		// slice144 and slice142 are then reused as scratch for terms of slice39, slice11 and
		// slice22.
		state.slice144 = state.slice18 & state.slice144;
		state.slice144 = state.slice142 ^ state.slice144;
		state.slice39 = state.slice144 ^ state.slice39;
		state.slice144 = state.slice39 & ~state.slice11;
		state.slice142 = state.slice144 & ~state.slice22;
		state.slice144 = state.slice144 ^ state.slice22;
		state.slice94 = state.slice11 & state.slice39;
		// slice39 & ~(slice11 & slice39) reduces to slice39 & ~slice11. With slice39=1 and
		// slice11=1 the result is 0.
		state.slice79 = state.slice39 & ~state.slice94;
		state.slice133 = state.slice79 ^ state.slice133;
		state.slice79 = state.slice94 ^ state.slice22;
		state.slice140 = state.slice94 & ~state.slice22;
		state.slice140 = state.slice94 ^ state.slice140;
		// slice22 | slice39 is computed three times in this block, into slice94, slice113 and
		// slice131. Each copy is then used differently.
		state.slice94 = state.slice22 | state.slice39;
		state.slice94 = state.slice11 ^ state.slice94;
		state.slice118 = state.slice11 & ~state.slice39;
		state.slice142 = state.slice118 ^ state.slice142;
		// slice39 ^ (slice39 & ~slice22) equals slice39 & slice22.
		state.slice118 = state.slice39 & ~state.slice22;
		state.slice118 = state.slice39 ^ state.slice118;
		state.slice107 = state.slice11 ^ state.slice39;
		state.slice115 = state.slice107 & ~state.slice22;
		state.slice113 = state.slice39 | state.slice11;
		state.slice75 = state.slice113 ^ state.slice75;
		state.slice117 = state.slice113 & ~state.slice22;
		state.slice117 = state.slice39 ^ state.slice117;
		state.slice115 = state.slice113 ^ state.slice115;
		state.slice113 = state.slice22 | state.slice39;
		state.slice131 = state.slice22 | state.slice39;
		state.slice131 = state.slice107 ^ state.slice131;
		// slice18 ^ (slice56 & ~slice18) equals slice18 | slice56. slice112 then takes it with the
		// slice16 lanes cleared, while slice107 has slice16 OR-ed in.
		state.slice107 = state.slice56 & ~state.slice18;
		state.slice107 = state.slice18 ^ state.slice107;
		state.slice86 = state.slice107 ^ state.slice86;
		state.slice112 = state.slice16 & state.slice107;
		state.slice112 = state.slice107 ^ state.slice112;
		state.slice107 = state.slice107 | state.slice16;
		state.slice107 = state.slice78 ^ state.slice107;
		state.slice107 = state.slice4 & ~state.slice107;
		state.slice107 = state.slice86 ^ state.slice107;
		// The slice34 mask here reads its incoming value. slice34 is only overwritten in the
		// slice37 block further down, after its last incoming read.
		state.slice107 = state.slice34 & state.slice107;
		state.slice107 = state.slice128 ^ state.slice107;
		state.slice3 = state.slice107 ^ state.slice3;
		state.slice95 = state.slice3 | state.slice95;
		state.slice67 = state.slice18 & ~state.slice67;
		state.slice67 = state.slice125 ^ state.slice67;
		state.slice5 = state.slice67 ^ state.slice5;
		state.slice67 = state.slice11 & state.slice5;
		// (slice67 & ~slice53) ^ slice67 equals slice67 & slice53, where slice67 is slice11 &
		// slice5. A lane with all three words set to 1 gives 1.
		state.slice125 = state.slice67 & ~state.slice53;
		state.slice125 = state.slice67 ^ state.slice125;
		state.slice67 = state.slice61 & state.slice5;
		state.slice107 = state.slice53 | state.slice5;
		state.slice128 = state.slice53 | state.slice5;
		state.slice86 = state.slice11 & ~state.slice5;
		state.slice107 = state.slice86 ^ state.slice107;
		state.slice86 = state.slice11 & state.slice5;
		state.slice78 = state.slice5 & ~state.slice53;
		state.slice141 = state.slice56 & ~state.slice18;
		state.slice100 = state.slice16 & ~state.slice141;
		state.slice100 = state.slice18 ^ state.slice100;
		state.slice100 = state.slice4 & state.slice100;
		state.slice100 = state.slice112 ^ state.slice100;
		state.slice100 = state.slice34 & ~state.slice100;
		state.slice141 = state.slice141 & ~state.slice16;
		state.slice141 = state.slice103 ^ state.slice141;
		state.slice141 = state.slice4 & ~state.slice141;
		state.slice141 = state.slice27 ^ state.slice141;
		state.slice141 = state.slice34 & state.slice141;
		state.slice141 = state.slice85 ^ state.slice141;
		state.slice26 = state.slice141 ^ state.slice26;
		state.slice141 = state.slice55 ^ state.slice26;
		state.slice85 = state.slice141 & ~state.slice63;
		state.slice27 = state.slice61 & state.slice26;
		state.slice103 = state.slice5 ^ state.slice26;
		state.slice112 = state.slice103 ^ state.slice61;
		state.slice99 = state.slice61 & ~state.slice103;
		state.slice99 = state.slice5 ^ state.slice99;
		state.slice120 = state.slice26 | state.slice55;
		state.slice145 = state.slice63 | state.slice26;
		// slice143 and slice145 through slice157 are always written before they are read in this
		// method. Their values on entry therefore never affect the result, and they carry terms of
		// slice5, slice26, slice61 and slice0 into the slice46 block.
		state.slice143 = state.slice26 & ~state.slice5;
		state.slice27 = state.slice143 ^ state.slice27;
		state.slice102 = state.slice61 & state.slice143;
		state.slice102 = state.slice26 ^ state.slice102;
		state.slice106 = state.slice61 & ~state.slice143;
		state.slice106 = state.slice5 ^ state.slice106;
		state.slice106 = state.slice0 & state.slice106;
		state.slice146 = state.slice26 & ~state.slice143;
		state.slice147 = state.slice5 & state.slice26;
		state.slice147 = state.slice61 & state.slice147;
		state.slice148 = state.slice5 & ~state.slice26;
		state.slice149 = state.slice61 & ~state.slice148;
		state.slice149 = state.slice103 ^ state.slice149;
		state.slice150 = state.slice61 & ~state.slice148;
		state.slice151 = state.slice26 | state.slice148;
		state.slice152 = state.slice61 & state.slice151;
		state.slice151 = state.slice61 & state.slice151;
		state.slice151 = state.slice143 ^ state.slice151;
		state.slice151 = state.slice0 & state.slice151;
		state.slice153 = state.slice61 & state.slice148;
		state.slice153 = state.slice0 & ~state.slice153;
		state.slice154 = state.slice61 & state.slice148;
		// (slice61 & slice148) ^ slice148 equals slice148 & ~slice61. The result is then masked by
		// slice0.
		state.slice154 = state.slice148 ^ state.slice154;
		state.slice154 = state.slice0 & ~state.slice154;
		state.slice155 = state.slice61 & ~state.slice148;
		// (slice61 & ~slice148) ^ slice148 equals slice61 | slice148. With slice61=0 and
		// slice148=1 the first term is 0 and the XOR gives 1.
		state.slice155 = state.slice148 ^ state.slice155;
		state.slice156 = state.slice61 & state.slice148;
		state.slice156 = state.slice103 ^ state.slice156;
		// slice103 is reused only after slice149 and slice156 have read its value slice5 ^
		// slice26.
		state.slice103 = state.slice61 & state.slice148;
		state.slice103 = state.slice146 ^ state.slice103;
		state.slice146 = state.slice61 & state.slice26;
		// (slice61 & slice26) ^ slice26 equals slice26 & ~slice61. slice146 is also used as
		// scratch here, and its earlier value is not read again.
		state.slice146 = state.slice26 ^ state.slice146;
		state.slice146 = state.slice0 & state.slice146;
		state.slice157 = state.slice5 | state.slice26;
		state.slice150 = state.slice157 ^ state.slice150;
		state.slice157 = state.slice61 & ~state.slice157;
		state.slice157 = state.slice26 ^ state.slice157;
		// slice73 is read with its incoming value and then carried into slice57. From here on
		// slice73 and slice96 are scratch terms of slice57, slice19 and slice9.
		state.slice73 = state.slice73 & state.slice18;
		state.slice73 = state.slice96 ^ state.slice73;
		state.slice57 = state.slice73 ^ state.slice57;
		// slice80 still holds slice29 | slice132 from the slice29 block, because no step writes it
		// in between. OR-ing slice57 into it gives slice29 | slice132 | slice57.
		state.slice80 = state.slice57 | state.slice80;
		state.slice80 = state.slice76 ^ state.slice80;
		state.slice73 = state.slice57 & ~state.slice19;
		state.slice96 = state.slice73 & ~state.slice9;
		// (slice73 & ~slice9) ^ slice73 equals slice73 & slice9, where slice73 is slice57 &
		// ~slice19.
		state.slice96 = state.slice73 ^ state.slice96;
		// slice158 through slice162 are first written in this part of the method and are never
		// read before that write.
		state.slice158 = state.slice96 | state.slice21;
		state.slice73 = state.slice9 | state.slice73;
		state.slice73 = state.slice57 ^ state.slice73;
		state.slice73 = state.slice21 & ~state.slice73;
		state.slice92 = state.slice57 & ~state.slice92;
		state.slice92 = state.slice69 ^ state.slice92;
		state.slice92 = state.slice21 & state.slice92;
		state.slice68 = state.slice57 & ~state.slice68;
		state.slice68 = state.slice76 ^ state.slice68;
		state.slice92 = state.slice68 ^ state.slice92;
		state.slice69 = state.slice57 & ~state.slice48;
		state.slice69 = state.slice114 ^ state.slice69;
		state.slice69 = state.slice69 ^ state.slice21;
		state.slice159 = state.slice135 & ~state.slice57;
		state.slice159 = state.slice88 ^ state.slice159;
		state.slice135 = state.slice57 & state.slice135;
		state.slice135 = state.slice109 ^ state.slice135;
		state.slice116 = state.slice116 & state.slice57;
		state.slice116 = state.slice91 ^ state.slice116;
		state.slice116 = state.slice21 | state.slice116;
		state.slice116 = state.slice159 ^ state.slice116;
		state.slice88 = state.slice57 & state.slice88;
		state.slice88 = state.slice111 ^ state.slice88;
		state.slice88 = state.slice88 & ~state.slice21;
		state.slice111 = state.slice57 | state.slice21;
		state.slice111 = state.slice96 ^ state.slice111;
		state.slice132 = state.slice132 & state.slice57;
		state.slice132 = state.slice21 | state.slice132;
		state.slice132 = state.slice135 ^ state.slice132;
		state.slice132 = state.slice3 | state.slice132;
		state.slice132 = state.slice92 ^ state.slice132;
		state.slice20 = state.slice132 ^ state.slice20;
		// slice132 now holds slice19 & slice57. The next four steps copy slice132 & ~slice9 into
		// slice92, slice135, slice159 and slice96, and each copy is later combined with different
		// words.
		state.slice132 = state.slice19 & state.slice57;
		state.slice92 = state.slice132 & ~state.slice9;
		state.slice135 = state.slice132 & ~state.slice9;
		state.slice159 = state.slice132 & ~state.slice9;
		state.slice159 = state.slice159 & ~state.slice21;
		state.slice159 = state.slice96 ^ state.slice159;
		state.slice96 = state.slice132 & ~state.slice9;
		state.slice91 = state.slice57 ^ state.slice19;
		state.slice92 = state.slice91 ^ state.slice92;
		state.slice92 = state.slice21 & state.slice92;
		state.slice160 = state.slice91 & ~state.slice9;
		state.slice161 = state.slice91 ^ state.slice9;
		state.slice73 = state.slice161 ^ state.slice73;
		state.slice161 = state.slice108 & state.slice57;
		state.slice161 = state.slice109 ^ state.slice161;
		state.slice108 = state.slice108 & state.slice57;
		state.slice108 = state.slice82 ^ state.slice108;
		state.slice108 = state.slice108 | state.slice21;
		state.slice108 = state.slice161 ^ state.slice108;
		state.slice108 = state.slice108 & ~state.slice3;
		// slice19 & ~(slice19 & ~slice57) reduces to slice19 & slice57, which is the same value
		// slice132 holds at this point.
		state.slice161 = state.slice19 & ~state.slice57;
		state.slice82 = state.slice19 & ~state.slice161;
		state.slice137 = state.slice82 ^ state.slice137;
		state.slice135 = state.slice82 ^ state.slice135;
		state.slice109 = state.slice21 & ~state.slice135;
		state.slice134 = state.slice135 ^ state.slice134;
		// slice9 | slice82 is formed three times here, and each copy is paired with a different
		// term: slice91, slice19, and finally slice132 in place of slice82.
		state.slice135 = state.slice9 | state.slice82;
		state.slice135 = state.slice91 ^ state.slice135;
		state.slice92 = state.slice135 ^ state.slice92;
		state.slice135 = state.slice9 | state.slice82;
		state.slice135 = state.slice19 ^ state.slice135;
		state.slice135 = state.slice21 & ~state.slice135;
		state.slice135 = state.slice137 ^ state.slice135;
		state.slice82 = state.slice9 | state.slice82;
		state.slice82 = state.slice132 ^ state.slice82;
		state.slice83 = state.slice82 ^ state.slice83;
		state.slice132 = state.slice161 & ~state.slice9;
		state.slice132 = state.slice19 ^ state.slice132;
		state.slice137 = state.slice21 | state.slice132;
		state.slice137 = state.slice19 ^ state.slice137;
		state.slice132 = state.slice21 & state.slice132;
		state.slice162 = state.slice161 ^ state.slice9;
		state.slice70 = state.slice162 ^ state.slice70;
		state.slice162 = state.slice9 | state.slice161;
		state.slice162 = state.slice91 ^ state.slice162;
		state.slice91 = state.slice21 & state.slice162;
		state.slice91 = state.slice38 | state.slice91;
		state.slice132 = state.slice162 ^ state.slice132;
		state.slice84 = state.slice57 | state.slice84;
		state.slice84 = state.slice114 ^ state.slice84;
		state.slice84 = state.slice84 & ~state.slice21;
		state.slice84 = state.slice68 ^ state.slice84;
		state.slice108 = state.slice84 ^ state.slice108;
		// Earlier reads of slice1 used its incoming value. The only later read, when slice143 is
		// formed, sees the value folded here.
		state.slice1 = state.slice108 ^ state.slice1;
		state.slice108 = state.slice9 | state.slice57;
		state.slice108 = state.slice161 ^ state.slice108;
		state.slice161 = state.slice57 | state.slice19;
		state.slice96 = state.slice161 ^ state.slice96;
		state.slice109 = state.slice96 ^ state.slice109;
		state.slice158 = state.slice161 ^ state.slice158;
		state.slice160 = state.slice161 ^ state.slice160;
		state.slice160 = state.slice21 & ~state.slice160;
		state.slice160 = state.slice82 ^ state.slice160;
		state.slice161 = state.slice21 & ~state.slice161;
		state.slice161 = state.slice108 ^ state.slice161;
		state.slice71 = state.slice71 & state.slice57;
		state.slice88 = state.slice71 ^ state.slice88;
		state.slice88 = state.slice3 | state.slice88;
		state.slice88 = state.slice69 ^ state.slice88;
		state.slice50 = state.slice88 ^ state.slice50;
		state.slice105 = state.slice105 & ~state.slice57;
		state.slice105 = state.slice76 ^ state.slice105;
		state.slice105 = state.slice105 & ~state.slice21;
		state.slice105 = state.slice80 ^ state.slice105;
		state.slice105 = state.slice105 & ~state.slice3;
		state.slice105 = state.slice116 ^ state.slice105;
		// slice34 is read with its incoming value one last time before the slice37 block
		// overwrites it.
		state.slice105 = state.slice105 ^ state.slice34;
		state.slice116 = state.slice37 & state.slice18;
		state.slice80 = state.slice37 & ~state.slice116;
		state.slice80 = state.slice56 & ~state.slice80;
		state.slice80 = state.slice93 ^ state.slice80;
		state.slice80 = state.slice16 & ~state.slice80;
		state.slice80 = state.slice4 & ~state.slice80;
		state.slice127 = state.slice116 ^ state.slice127;
		state.slice127 = state.slice16 | state.slice127;
		state.slice127 = state.slice18 ^ state.slice127;
		state.slice98 = state.slice127 ^ state.slice98;
		state.slice98 = state.slice34 & ~state.slice98;
		// Every read of the incoming slice34 is above this step, including the one into slice98
		// just before. Moving this assignment earlier would change those reads.
		state.slice34 = state.slice56 & ~state.slice116;
		state.slice34 = state.slice16 & ~state.slice34;
		state.slice34 = state.slice81 ^ state.slice34;
		state.slice80 = state.slice34 ^ state.slice80;
		state.slice100 = state.slice80 ^ state.slice100;
		// After slice40 is folded, the following steps build masks from slice5, slice11, slice40
		// and slice53.
		state.slice40 = state.slice100 ^ state.slice40;
		state.slice100 = state.slice5 & ~state.slice40;
		state.slice80 = state.slice11 & state.slice100;
		state.slice34 = state.slice11 & ~state.slice100;
		state.slice34 = state.slice34 & ~state.slice53;
		state.slice81 = state.slice11 & state.slice100;
		state.slice74 = state.slice81 ^ state.slice74;
		state.slice127 = state.slice5 & ~state.slice100;
		state.slice93 = state.slice11 & ~state.slice127;
		state.slice78 = state.slice127 ^ state.slice78;
		// (slice53 | slice127) ^ slice127 equals slice53 & ~slice127. With slice53=1 and
		// slice127=1 the result is 0.
		state.slice76 = state.slice53 | state.slice127;
		state.slice76 = state.slice127 ^ state.slice76;
		state.slice88 = state.slice127 & ~state.slice53;
		state.slice127 = state.slice11 & ~state.slice127;
		state.slice69 = state.slice11 & ~state.slice100;
		state.slice86 = state.slice100 ^ state.slice86;
		state.slice71 = state.slice86 & ~state.slice53;
		state.slice108 = state.slice40 ^ state.slice5;
		state.slice127 = state.slice108 ^ state.slice127;
		state.slice88 = state.slice127 ^ state.slice88;
		state.slice127 = state.slice11 & ~state.slice108;
		state.slice82 = state.slice11 & state.slice40;
		state.slice82 = state.slice108 ^ state.slice82;
		state.slice82 = state.slice82 ^ state.slice53;
		state.slice96 = state.slice40 & state.slice5;
		state.slice84 = state.slice11 & state.slice96;
		state.slice93 = state.slice96 ^ state.slice93;
		state.slice93 = state.slice93 & ~state.slice53;
		state.slice93 = state.slice81 ^ state.slice93;
		state.slice96 = state.slice11 & state.slice96;
		state.slice81 = state.slice5 | state.slice40;
		state.slice80 = state.slice81 ^ state.slice80;
		state.slice84 = state.slice81 ^ state.slice84;
		state.slice84 = state.slice53 & ~state.slice84;
		state.slice84 = state.slice86 ^ state.slice84;
		state.slice86 = state.slice11 & ~state.slice81;
		state.slice68 = state.slice40 & ~state.slice5;
		state.slice114 = state.slice11 & state.slice68;
		state.slice114 = state.slice108 ^ state.slice114;
		state.slice34 = state.slice114 ^ state.slice34;
		state.slice114 = state.slice11 & state.slice68;
		state.slice114 = state.slice81 ^ state.slice114;
		state.slice114 = state.slice53 & ~state.slice114;
		// slice5 | (slice40 & ~slice5) equals slice5 | slice40, the same value slice81 received
		// earlier in the block. The reassignment is needed because slice81 was overwritten in
		// between.
		state.slice81 = state.slice5 | state.slice68;
		state.slice127 = state.slice81 ^ state.slice127;
		state.slice71 = state.slice127 ^ state.slice71;
		state.slice86 = state.slice81 ^ state.slice86;
		state.slice127 = state.slice86 & ~state.slice53;
		state.slice127 = state.slice80 ^ state.slice127;
		state.slice114 = state.slice86 ^ state.slice114;
		state.slice69 = state.slice81 ^ state.slice69;
		state.slice69 = state.slice69 & ~state.slice53;
		state.slice69 = state.slice96 ^ state.slice69;
		state.slice68 = state.slice11 & ~state.slice68;
		state.slice68 = state.slice100 ^ state.slice68;
		state.slice128 = state.slice68 ^ state.slice128;
		state.slice116 = state.slice56 & ~state.slice116;
		state.slice116 = state.slice66 ^ state.slice116;
		state.slice136 = state.slice116 ^ state.slice136;
		state.slice89 = state.slice136 ^ state.slice89;
		state.slice98 = state.slice89 ^ state.slice98;
		// Once slice35 is folded, the next steps pair it with slice77, slice119, slice22, slice72,
		// slice139 and slice51, which were all set in the slice22 block.
		state.slice35 = state.slice98 ^ state.slice35;
		state.slice98 = state.slice35 & state.slice77;
		state.slice98 = state.slice9 | state.slice98;
		state.slice89 = state.slice35 & state.slice77;
		state.slice89 = state.slice87 ^ state.slice89;
		state.slice136 = state.slice35 & ~state.slice119;
		state.slice136 = state.slice136 & ~state.slice9;
		state.slice116 = state.slice35 & state.slice22;
		state.slice116 = state.slice51 ^ state.slice116;
		state.slice116 = state.slice116 & ~state.slice9;
		state.slice66 = state.slice35 & ~state.slice72;
		state.slice66 = state.slice22 ^ state.slice66;
		state.slice100 = state.slice35 & state.slice139;
		state.slice100 = state.slice100 & ~state.slice9;
		state.slice100 = state.slice89 ^ state.slice100;
		state.slice100 = state.slice100 | state.slice19;
		state.slice89 = state.slice35 & state.slice139;
		state.slice89 = state.slice87 ^ state.slice89;
		state.slice89 = state.slice9 & ~state.slice89;
		state.slice72 = state.slice35 & ~state.slice72;
		state.slice72 = state.slice77 ^ state.slice72;
		state.slice96 = state.slice35 & ~state.slice139;
		state.slice101 = state.slice35 & ~state.slice101;
		state.slice101 = state.slice22 ^ state.slice101;
		state.slice101 = state.slice9 | state.slice101;
		state.slice101 = state.slice51 ^ state.slice101;
		state.slice101 = state.slice101 & ~state.slice19;
		state.slice81 = state.slice35 & state.slice22;
		state.slice81 = state.slice119 ^ state.slice81;
		state.slice86 = state.slice9 & ~state.slice81;
		state.slice81 = state.slice9 & state.slice81;
		// slice87 is modified in place only after its unmodified value was read into slice89 on
		// two earlier steps.
		state.slice87 = state.slice87 ^ state.slice35;
		state.slice81 = state.slice87 ^ state.slice81;
		state.slice80 = state.slice87 & ~state.slice9;
		state.slice108 = state.slice9 | state.slice87;
		state.slice108 = state.slice66 ^ state.slice108;
		state.slice66 = state.slice35 & state.slice119;
		state.slice162 = state.slice66 & ~state.slice9;
		state.slice162 = state.slice96 ^ state.slice162;
		state.slice162 = state.slice59 | state.slice162;
		state.slice66 = state.slice66 & ~state.slice9;
		state.slice66 = state.slice51 ^ state.slice66;
		state.slice66 = state.slice66 & ~state.slice19;
		// slice119 is overwritten only after every read of its previous value, into slice136,
		// slice81 and slice66, has happened.
		state.slice119 = state.slice35 & state.slice119;
		state.slice119 = state.slice77 ^ state.slice119;
		state.slice77 = state.slice119 & ~state.slice9;
		state.slice77 = state.slice87 ^ state.slice77;
		state.slice66 = state.slice77 ^ state.slice66;
		state.slice98 = state.slice119 ^ state.slice98;
		state.slice100 = state.slice98 ^ state.slice100;
		state.slice162 = state.slice100 ^ state.slice162;
		state.slice7 = state.slice162 ^ state.slice7;
		// slice162 and slice98 both receive slice20 & ~slice7. slice162 is later mixed with
		// slice10 & slice7, and slice98 with slice10.
		state.slice162 = state.slice20 & ~state.slice7;
		state.slice100 = state.slice20 & state.slice7;
		state.slice98 = state.slice20 & ~state.slice7;
		state.slice89 = state.slice119 ^ state.slice89;
		state.slice89 = state.slice19 | state.slice89;
		state.slice89 = state.slice81 ^ state.slice89;
		state.slice81 = state.slice35 & state.slice51;
		state.slice81 = state.slice22 ^ state.slice81;
		state.slice110 = state.slice81 ^ state.slice110;
		state.slice101 = state.slice110 ^ state.slice101;
		state.slice110 = state.slice139 ^ state.slice35;
		state.slice86 = state.slice110 ^ state.slice86;
		state.slice86 = state.slice86 & ~state.slice19;
		state.slice86 = state.slice136 ^ state.slice86;
		state.slice86 = state.slice86 | state.slice59;
		state.slice86 = state.slice66 ^ state.slice86;
		state.slice86 = state.slice86 ^ state.slice56;
		state.slice116 = state.slice110 ^ state.slice116;
		state.slice116 = state.slice116 | state.slice19;
		state.slice116 = state.slice108 ^ state.slice116;
		state.slice116 = state.slice116 & ~state.slice59;
		state.slice116 = state.slice89 ^ state.slice116;
		// Earlier reads of slice47 used its incoming value. From here on, the steps building
		// slice111, slice92, slice159 and slice83 read the new slice47.
		state.slice47 = state.slice116 ^ state.slice47;
		state.slice116 = state.slice35 & ~state.slice22;
		state.slice116 = state.slice139 ^ state.slice116;
		state.slice80 = state.slice116 ^ state.slice80;
		state.slice80 = state.slice80 | state.slice19;
		state.slice80 = state.slice72 ^ state.slice80;
		state.slice80 = state.slice80 | state.slice59;
		state.slice80 = state.slice101 ^ state.slice80;
		state.slice42 = state.slice80 ^ state.slice42;
		state.slice121 = state.slice18 & ~state.slice121;
		state.slice121 = state.slice123 ^ state.slice121;
		state.slice44 = state.slice121 ^ state.slice44;
		// slice138 still holds the value built into slice18 above, because it is not written in
		// between. XOR-ing it into slice129 before the fold into slice45 reuses that term.
		state.slice129 = state.slice138 ^ state.slice129;
		state.slice45 = state.slice129 ^ state.slice45;
		state.slice129 = state.slice28 ^ state.slice45;
		state.slice138 = state.slice15 & state.slice129;
		state.slice138 = state.slice16 & state.slice138;
		state.slice138 = state.slice90 ^ state.slice138;
		state.slice121 = state.slice15 & state.slice129;
		state.slice123 = state.slice129 ^ state.slice15;
		state.slice64 = state.slice123 ^ state.slice64;
		state.slice123 = state.slice16 & ~state.slice123;
		state.slice123 = state.slice97 ^ state.slice123;
		state.slice123 = state.slice123 & ~state.slice32;
		state.slice123 = state.slice45 ^ state.slice123;
		state.slice123 = state.slice123 & ~state.slice56;
		state.slice124 = state.slice45 ^ state.slice124;
		state.slice80 = state.slice16 & ~state.slice124;
		state.slice80 = state.slice90 ^ state.slice80;
		state.slice80 = state.slice80 & ~state.slice32;
		state.slice124 = state.slice16 & state.slice124;
		state.slice90 = state.slice15 & ~state.slice45;
		state.slice101 = state.slice28 | state.slice45;
		state.slice72 = state.slice15 & ~state.slice101;
		state.slice72 = state.slice45 ^ state.slice72;
		state.slice90 = state.slice101 ^ state.slice90;
		state.slice90 = state.slice16 & ~state.slice90;
		state.slice101 = state.slice15 & ~state.slice101;
		state.slice101 = state.slice129 ^ state.slice101;
		state.slice101 = state.slice101 & ~state.slice16;
		// slice45 & ~(slice45 & ~slice28) reduces to slice45 & slice28.
		state.slice116 = state.slice45 & ~state.slice28;
		state.slice139 = state.slice45 & ~state.slice116;
		state.slice89 = state.slice15 & ~state.slice116;
		state.slice89 = state.slice28 ^ state.slice89;
		state.slice89 = state.slice16 & ~state.slice89;
		state.slice89 = state.slice72 ^ state.slice89;
		state.slice89 = state.slice89 & ~state.slice32;
		state.slice72 = state.slice15 & state.slice116;
		state.slice72 = state.slice116 ^ state.slice72;
		state.slice124 = state.slice72 ^ state.slice124;
		state.slice124 = state.slice32 | state.slice124;
		state.slice104 = state.slice116 ^ state.slice104;
		state.slice90 = state.slice104 ^ state.slice90;
		state.slice90 = state.slice90 & ~state.slice32;
		state.slice90 = state.slice138 ^ state.slice90;
		state.slice90 = state.slice90 & ~state.slice56;
		state.slice116 = state.slice15 & ~state.slice116;
		state.slice116 = state.slice129 ^ state.slice116;
		state.slice129 = state.slice16 & ~state.slice116;
		state.slice129 = state.slice97 ^ state.slice129;
		state.slice129 = state.slice32 & ~state.slice129;
		state.slice116 = state.slice16 & state.slice116;
		state.slice97 = state.slice28 & ~state.slice45;
		state.slice138 = state.slice16 & state.slice97;
		state.slice138 = state.slice97 ^ state.slice138;
		state.slice138 = state.slice138 & ~state.slice32;
		// slice97 is slice28 & ~slice45, so slice45 | slice97 equals slice45 | slice28. The next
		// step masks it with slice15.
		state.slice104 = state.slice45 | state.slice97;
		state.slice72 = state.slice15 & state.slice104;
		state.slice72 = state.slice97 ^ state.slice72;
		state.slice72 = state.slice72 & ~state.slice16;
		state.slice72 = state.slice32 | state.slice72;
		state.slice72 = state.slice64 ^ state.slice72;
		state.slice90 = state.slice72 ^ state.slice90;
		// Once slice41 is folded, the next steps combine it with terms built in the slice57 block
		// before folding results into slice36, slice32, slice30 and slice25.
		state.slice41 = state.slice90 ^ state.slice41;
		state.slice135 = state.slice135 & ~state.slice41;
		state.slice135 = state.slice73 ^ state.slice135;
		state.slice91 = state.slice135 ^ state.slice91;
		// Earlier reads of slice36 used its incoming value. From here on, the slice10 block reads
		// the new slice36.
		state.slice36 = state.slice91 ^ state.slice36;
		state.slice137 = state.slice41 | state.slice137;
		state.slice137 = state.slice132 ^ state.slice137;
		state.slice92 = state.slice92 & ~state.slice41;
		state.slice92 = state.slice109 ^ state.slice92;
		state.slice83 = state.slice41 | state.slice83;
		state.slice83 = state.slice70 ^ state.slice83;
		state.slice134 = state.slice134 & ~state.slice41;
		state.slice134 = state.slice160 ^ state.slice134;
		state.slice134 = state.slice38 | state.slice134;
		state.slice134 = state.slice137 ^ state.slice134;
		state.slice32 = state.slice134 ^ state.slice32;
		state.slice161 = state.slice41 | state.slice161;
		state.slice161 = state.slice158 ^ state.slice161;
		state.slice161 = state.slice161 & ~state.slice38;
		state.slice161 = state.slice83 ^ state.slice161;
		state.slice30 = state.slice161 ^ state.slice30;
		state.slice111 = state.slice41 | state.slice111;
		state.slice111 = state.slice159 ^ state.slice111;
		state.slice111 = state.slice111 & ~state.slice38;
		state.slice111 = state.slice92 ^ state.slice111;
		state.slice25 = state.slice111 ^ state.slice25;
		state.slice111 = state.slice47 & state.slice25;
		state.slice92 = state.slice47 & state.slice25;
		// (slice47 & slice25) ^ slice25 equals slice25 & ~slice47. slice111 and slice92 keep
		// slice47 & slice25 unchanged.
		state.slice159 = state.slice47 & state.slice25;
		state.slice159 = state.slice25 ^ state.slice159;
		state.slice161 = state.slice50 | state.slice25;
		state.slice83 = state.slice25 ^ state.slice47;
		state.slice83 = state.slice83 ^ state.slice50;
		state.slice158 = state.slice15 & state.slice104;
		state.slice158 = state.slice28 ^ state.slice158;
		state.slice101 = state.slice158 ^ state.slice101;
		state.slice124 = state.slice101 ^ state.slice124;
		state.slice116 = state.slice158 ^ state.slice116;
		state.slice89 = state.slice116 ^ state.slice89;
		state.slice129 = state.slice116 ^ state.slice129;
		state.slice123 = state.slice129 ^ state.slice123;
		state.slice46 = state.slice123 ^ state.slice46;
		state.slice27 = state.slice46 & state.slice27;
		state.slice27 = state.slice143 ^ state.slice27;
		state.slice27 = state.slice0 & ~state.slice27;
		state.slice102 = state.slice102 | state.slice46;
		state.slice102 = state.slice155 ^ state.slice102;
		state.slice143 = state.slice26 | state.slice46;
		state.slice143 = state.slice155 ^ state.slice143;
		state.slice143 = state.slice0 & ~state.slice143;
		state.slice143 = state.slice102 ^ state.slice143;
		state.slice143 = state.slice14 & state.slice143;
		state.slice102 = state.slice46 & ~state.slice103;
		state.slice102 = state.slice152 ^ state.slice102;
		state.slice146 = state.slice102 ^ state.slice146;
		state.slice146 = state.slice14 & state.slice146;
		state.slice102 = state.slice46 & ~state.slice67;
		state.slice102 = state.slice112 ^ state.slice102;
		state.slice67 = state.slice46 & state.slice67;
		state.slice67 = state.slice61 ^ state.slice67;
		state.slice67 = state.slice0 & state.slice67;
		state.slice67 = state.slice102 ^ state.slice67;
		state.slice103 = state.slice46 & state.slice103;
		state.slice103 = state.slice149 ^ state.slice103;
		state.slice153 = state.slice103 ^ state.slice153;
		state.slice146 = state.slice153 ^ state.slice146;
		// Once slice10 is folded, the next steps derive masks from slice10, slice7, slice20 and
		// slice36.
		state.slice10 = state.slice146 ^ state.slice10;
		state.slice146 = state.slice10 | state.slice7;
		state.slice153 = state.slice20 & ~state.slice146;
		state.slice103 = state.slice20 & ~state.slice146;
		state.slice103 = state.slice7 ^ state.slice103;
		state.slice149 = state.slice20 & ~state.slice10;
		state.slice102 = state.slice20 & ~state.slice10;
		state.slice112 = state.slice10 & ~state.slice36;
		state.slice152 = state.slice20 & state.slice10;
		state.slice123 = state.slice10 & state.slice7;
		state.slice162 = state.slice123 ^ state.slice162;
		state.slice123 = state.slice20 & ~state.slice10;
		// slice10 ^ (slice20 & ~slice10) equals slice10 | slice20. With slice10=0 and slice20=1
		// the result is 1.
		state.slice123 = state.slice10 ^ state.slice123;
		state.slice129 = state.slice123 & ~state.slice36;
		state.slice116 = state.slice7 & ~state.slice10;
		state.slice158 = state.slice20 & ~state.slice116;
		state.slice158 = state.slice146 ^ state.slice158;
		state.slice146 = state.slice116 ^ state.slice20;
		// slice7 & ~(slice7 & ~slice10) reduces to slice7 & slice10. The next step clears those
		// lanes from slice20.
		state.slice116 = state.slice7 & ~state.slice116;
		state.slice116 = state.slice20 & ~state.slice116;
		state.slice101 = state.slice10 ^ state.slice7;
		state.slice100 = state.slice101 ^ state.slice100;
		state.slice116 = state.slice101 ^ state.slice116;
		state.slice101 = state.slice20 & ~state.slice101;
		state.slice101 = state.slice7 ^ state.slice101;
		state.slice134 = state.slice10 & ~state.slice7;
		state.slice137 = state.slice20 & state.slice134;
		state.slice137 = state.slice10 ^ state.slice137;
		state.slice160 = state.slice7 | state.slice134;
		state.slice153 = state.slice160 ^ state.slice153;
		state.slice134 = state.slice20 & state.slice134;
		state.slice134 = state.slice7 ^ state.slice134;
		state.slice98 = state.slice10 ^ state.slice98;
		state.slice155 = state.slice46 & ~state.slice155;
		state.slice154 = state.slice155 ^ state.slice154;
		state.slice154 = state.slice14 & ~state.slice154;
		state.slice154 = state.slice67 ^ state.slice154;
		state.slice15 = state.slice154 ^ state.slice15;
		state.slice147 = state.slice46 & ~state.slice147;
		state.slice147 = state.slice157 ^ state.slice147;
		state.slice151 = state.slice147 ^ state.slice151;
		state.slice148 = state.slice46 & ~state.slice148;
		state.slice148 = state.slice156 ^ state.slice148;
		state.slice27 = state.slice148 ^ state.slice27;
		state.slice143 = state.slice27 ^ state.slice143;
		state.slice54 = state.slice143 ^ state.slice54;
		// This step reads slice54 immediately after its fold and slice1 as folded in the slice57
		// block.
		state.slice143 = state.slice54 & ~state.slice1;
		state.slice99 = state.slice46 & state.slice99;
		state.slice99 = state.slice150 ^ state.slice99;
		state.slice106 = state.slice99 ^ state.slice106;
		state.slice106 = state.slice14 & ~state.slice106;
		state.slice106 = state.slice151 ^ state.slice106;
		state.slice49 = state.slice106 ^ state.slice49;
		state.slice121 = state.slice104 ^ state.slice121;
		state.slice121 = state.slice16 & state.slice121;
		state.slice121 = state.slice139 ^ state.slice121;
		state.slice138 = state.slice121 ^ state.slice138;
		state.slice138 = state.slice56 | state.slice138;
		state.slice138 = state.slice89 ^ state.slice138;
		// Once slice6 is folded, the rest of the method builds terms from slice6, slice13,
		// slice31, slice26, slice55, slice63, slice3, slice44 and slice17.
		state.slice6 = state.slice138 ^ state.slice6;
		state.slice138 = state.slice55 & ~state.slice6;
		state.slice89 = state.slice138 ^ state.slice26;
		state.slice121 = state.slice138 & ~state.slice26;
		state.slice106 = state.slice13 ^ state.slice6;
		state.slice151 = state.slice31 | state.slice106;
		state.slice126 = state.slice106 ^ state.slice126;
		state.slice126 = state.slice3 & state.slice126;
		state.slice99 = state.slice106 & ~state.slice31;
		state.slice99 = state.slice106 ^ state.slice99;
		state.slice95 = state.slice99 ^ state.slice95;
		state.slice95 = state.slice63 & ~state.slice95;
		state.slice99 = state.slice99 & state.slice3;
		state.slice150 = state.slice106 ^ state.slice31;
		// slice120 still holds slice26 | slice55 from the slice26 block, because it is not written
		// in between. It is read here before being reused as slice13 & slice6.
		state.slice120 = state.slice6 ^ state.slice120;
		state.slice85 = state.slice120 ^ state.slice85;
		state.slice120 = state.slice13 & state.slice6;
		state.slice99 = state.slice120 ^ state.slice99;
		state.slice99 = state.slice63 & state.slice99;
		state.slice27 = state.slice120 ^ state.slice31;
		state.slice27 = state.slice3 | state.slice27;
		state.slice122 = state.slice120 ^ state.slice122;
		state.slice148 = state.slice122 & ~state.slice3;
		state.slice148 = state.slice148 & state.slice63;
		state.slice122 = state.slice3 & ~state.slice122;
		state.slice156 = state.slice6 & ~state.slice120;
		state.slice147 = state.slice120 & ~state.slice31;
		state.slice147 = state.slice13 ^ state.slice147;
		state.slice157 = state.slice26 | state.slice6;
		state.slice157 = state.slice138 ^ state.slice157;
		state.slice157 = state.slice63 & ~state.slice157;
		state.slice154 = state.slice6 | state.slice55;
		state.slice67 = state.slice26 | state.slice154;
		state.slice67 = state.slice55 ^ state.slice67;
		state.slice155 = state.slice154 & ~state.slice26;
		state.slice155 = state.slice138 ^ state.slice155;
		state.slice121 = state.slice154 ^ state.slice121;
		state.slice138 = state.slice154 & ~state.slice26;
		state.slice160 = state.slice154 & ~state.slice55;
		state.slice70 = state.slice63 | state.slice160;
		state.slice109 = state.slice26 | state.slice160;
		state.slice109 = state.slice63 & ~state.slice109;
		state.slice132 = state.slice6 & ~state.slice26;
		state.slice109 = state.slice132 ^ state.slice109;
		state.slice91 = state.slice6 & ~state.slice55;
		// slice135 is set to slice91 & ~slice26, mixed with slice160 and read by slice73 and
		// slice145, and is then reset to slice91 & ~slice26 a few steps later.
		state.slice135 = state.slice91 & ~state.slice26;
		state.slice135 = state.slice160 ^ state.slice135;
		state.slice73 = state.slice63 | state.slice135;
		state.slice145 = state.slice135 ^ state.slice145;
		state.slice145 = state.slice145 & ~state.slice44;
		state.slice135 = state.slice91 & ~state.slice26;
		state.slice90 = state.slice31 | state.slice6;
		state.slice72 = state.slice26 | state.slice6;
		state.slice64 = state.slice72 & ~state.slice63;
		state.slice64 = state.slice132 ^ state.slice64;
		state.slice64 = state.slice44 | state.slice64;
		state.slice72 = state.slice63 | state.slice72;
		state.slice72 = state.slice121 ^ state.slice72;
		state.slice72 = state.slice44 | state.slice72;
		state.slice72 = state.slice85 ^ state.slice72;
		state.slice85 = state.slice6 & ~state.slice13;
		state.slice151 = state.slice85 ^ state.slice151;
		state.slice151 = state.slice3 & ~state.slice151;
		state.slice121 = state.slice6 & ~state.slice31;
		state.slice121 = state.slice85 ^ state.slice121;
		state.slice121 = state.slice121 & state.slice3;
		state.slice121 = state.slice120 ^ state.slice121;
		state.slice99 = state.slice121 ^ state.slice99;
		// slice17 is never assigned in transform, so this mask uses the same incoming value as the
		// first steps of the method.
		state.slice99 = state.slice17 & ~state.slice99;
		state.slice85 = state.slice6 & ~state.slice26;
		state.slice85 = state.slice160 ^ state.slice85;
		state.slice85 = state.slice63 | state.slice85;
		state.slice85 = state.slice67 ^ state.slice85;
		state.slice85 = state.slice85 & ~state.slice44;
		// slice67 and slice160 both receive slice31 | slice6, which also equals slice90, set
		// earlier and not written since.
		state.slice67 = state.slice31 | state.slice6;
		state.slice160 = state.slice31 | state.slice6;
		state.slice160 = state.slice106 ^ state.slice160;
		state.slice151 = state.slice160 ^ state.slice151;
		state.slice151 = state.slice151 & ~state.slice63;
		state.slice151 = state.slice121 ^ state.slice151;
		state.slice151 = state.slice17 & ~state.slice151;
		state.slice27 = state.slice160 ^ state.slice27;
		// slice27 takes one last XOR with slice63.
		state.slice27 = state.slice27 ^ state.slice63;
		state.slice160 = state.slice6 & ~state.slice31;
		state.slice121 = state.slice13 | state.slice6;
		state.slice90 = state.slice121 ^ state.slice90;
		state.slice90 = state.slice90 & ~state.slice3;
		state.slice90 = state.slice120 ^ state.slice90;
		state.slice90 = state.slice63 & ~state.slice90;
		// (slice13 | slice6) & ~slice6 reduces to slice13 & ~slice6. After this step the method
		// returns, and every word keeps its last value, so the next call and any other holder of
		// the state read these values.
		state.slice120 = state.slice121 & ~state.slice6;
	}
}
