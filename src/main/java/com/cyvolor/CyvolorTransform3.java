/*
 * Applies one fixed, straight-line sequence of bitwise assignments to the lane fields of a shared
 * CyvolorState, changing that object in place. The constructor stores the state reference, and
 * transform ignores both byte arrays, so all input and output travel through the lanes. Every step
 * uses only AND, OR, XOR and NOT on whole lanes, with no shifts, arithmetic, branches or loops.
 * Each bit position of a result therefore depends only on the same bit position of the lanes, and
 * the work done never depends on the data. Many lanes are overwritten and then reused as scratch,
 * so the statements must run in exactly this order on the lane values present when transform is
 * entered.
 */
package com.cyvolor;

/**
 * Updates the lanes of a shared cyvolor state with a fixed sequence of
 * bitwise operations.
 */
final class CyvolorTransform3 implements BlockTransform {

    /**
     * Reference to the Cyvolor State
     */
    private CyvolorState state;

    /**
     * Creates the CyvolorTransform class with a reference to the Cyvolor State
     * @param state current state
     */
    CyvolorTransform3(CyvolorState state) {
        // The reference is stored as given, so every call to transform reads and writes the lanes
        // of this same CyvolorState object, and anyone else holding it sees the updated lanes. A
        // null state is accepted here and only fails with a NullPointerException at the first lane
        // access in transform.
        this.state = state;
    }

    /**
     * Runs the cyvolor logic on the shared state. The buffers are neither
     * read nor written here.
     * @param input_buffer unused
     * @param output_buffer unused
     */
    @Override
    public final void transform(byte[] input_buffer, byte[] output_buffer){

            // laneG is built from lanes as they stand on entry: laneBJ ^ (laneE & laneAo), ORed
            // with laneE2, with laneBu bits cleared, and later XORed with the new laneBO. laneAo
            // and laneBJ are read here before this method overwrites them, so moving these steps
            // below those writes would change the result. For a bit where laneE = 1, laneAo = 1,
            // laneBJ = 0, laneE2 = 0 and laneBu = 0, laneG gets 1.
            state.laneG = state.laneE & state.laneAo;
            state.laneG = state.laneBJ ^ state.laneG;
            state.laneG = state.laneG | state.laneE2;
            state.laneG = state.laneG & ~state.laneBu;
            // laneE & ~laneR is built here and rebuilt for laneBI a few steps on. Neither laneE
            // nor laneR is written anywhere in this method, so both copies hold the same mask.
            // This copy is XORed with laneX2 and folded into laneBO, whose new value then feeds
            // laneG.
            state.laneCv = state.laneE & ~state.laneR;
            state.laneCv = state.laneX2 ^ state.laneCv;
            state.laneBO = state.laneCv ^ state.laneBO;
            state.laneG = state.laneBO ^ state.laneG;
            // The old laneCz acts as its own mask: the result keeps laneE only where laneCz was 0,
            // so laneE = 1100 with laneCz = 1010 gives 0100. The value is then XORed with laneCC
            // and passed through laneBI into laneCs.
            state.laneCz = state.laneE & ~state.laneCz;
            state.laneCz = state.laneCC ^ state.laneCz;
            state.laneBI = state.laneCz ^ state.laneBI;
            state.laneCs = state.laneBI ^ state.laneCs;
            state.laneBI = state.laneE & ~state.laneR;
            state.laneBI = state.laneAo ^ state.laneBI;
            state.laneAW = state.laneBI ^ state.laneAW;
            state.laneBS = state.laneAW ^ state.laneBS;
            state.laneAW = state.laneE & ~state.laneX2;
            state.laneK = state.laneAW ^ state.laneK;
            state.laneAm = state.laneK ^ state.laneAm;
            // laneBJ is narrowed twice. The first time it is masked by laneE, XORed with laneCy
            // and folded into laneCm; the second time it is masked by laneE2 and XORed with
            // laneAt. Only the second result stays in laneBJ, and it is read later under a laneS
            // mask when laneN is updated.
            state.laneBJ = state.laneE & state.laneBJ;
            state.laneBJ = state.laneCy ^ state.laneBJ;
            state.laneCm = state.laneBJ ^ state.laneCm;
            state.laneBJ = state.laneE2 & state.laneBJ;
            state.laneBJ = state.laneAt ^ state.laneBJ;
            // laneE2 & ~(laneCE ^ laneE) keeps laneE2 only where laneCE and laneE agree. With
            // laneCE = 1100, laneE = 1010 and laneE2 = 1111, the XOR is 0110 and the result is
            // 1001. The value is then XORed with laneBx, forced to 1 wherever laneBu is set, and
            // XORed with the new laneCm.
            state.laneCE = state.laneCE ^ state.laneE;
            state.laneCE = state.laneE2 & ~state.laneCE;
            state.laneCE = state.laneBx ^ state.laneCE;
            state.laneCE = state.laneBu | state.laneCE;
            state.laneCE = state.laneCm ^ state.laneCE;
            // These four XORs form a chain in which each result feeds the next. laneW ends as the
            // XOR of the entry values of laneBs, laneBy, laneAX, laneAE and laneW, while laneBy,
            // laneAX and laneAE keep the partial sums. The updated laneW then drives most masks in
            // the block that follows.
            state.laneBy = state.laneBs ^ state.laneBy;
            state.laneAX = state.laneBy ^ state.laneAX;
            state.laneAE = state.laneAX ^ state.laneAE;
            state.laneW = state.laneAE ^ state.laneW;
            // From laneN | laneW the next steps derive laneAX, laneBy and a new laneAE. laneBy
            // works out to laneW & ~laneN: with laneW = 1100 and laneN = 1010, the OR is 1110, and
            // clearing the laneN bits leaves 0100.
            state.laneAE = state.laneN | state.laneW;
            state.laneAX = state.laneY | state.laneAE;
            state.laneBy = state.laneAE & ~state.laneN;
            state.laneAE = state.laneAE & ~state.laneY;
            state.laneAE = state.laneW ^ state.laneAE;
            // laneBs now holds laneW & laneN, since its entry value was already used in the XOR
            // chain above. laneCm, laneBy, laneBx, laneAt and laneCy read this value before laneBs
            // is rebuilt from laneBY and laneW.
            state.laneBs = state.laneW & state.laneN;
            state.laneCm = state.laneY | state.laneBs;
            state.laneCm = state.laneBy ^ state.laneCm;
            state.laneCj = state.laneCm ^ state.laneCj;
            // laneBs ^ (laneY | laneBs) equals laneY & ~laneBs. With laneY = 1010 and laneBs =
            // 1100, the OR is 1110, and XOR with 1100 leaves 0010.
            state.laneBy = state.laneY | state.laneBs;
            state.laneBy = state.laneBs ^ state.laneBy;
            state.laneBx = state.laneBs & ~state.laneY;
            state.laneAt = state.laneY | state.laneBs;
            state.laneAt = state.laneL & state.laneAt;
            // The first two steps on laneCy give laneBs ^ (laneBs & ~laneY), which equals laneBs &
            // laneY. With laneBs = 1100 and laneY = 1010 they give 0100 and then 1000. The third
            // step keeps laneL only where that product is 0.
            state.laneCy = state.laneBs & ~state.laneY;
            state.laneCy = state.laneBs ^ state.laneCy;
            state.laneCy = state.laneL & ~state.laneCy;
            // The new laneBs, laneBY & ~laneW, is the common input for laneW2, laneK, laneAW and
            // laneBI below.
            state.laneBs = state.laneBY & ~state.laneW;
            state.laneW2 = state.laneBs ^ state.laneW2;
            state.laneW2 = state.laneBr | state.laneW2;
            // laneBs ^ (laneR2 & ~laneBs) equals laneBs | laneR2. With laneBs = 1100 and laneR2 =
            // 1010 the steps give 0010 and then 1110, and the laneBr bits are then cleared. This
            // laneK is read again further down, when laneCB is XORed into it.
            state.laneK = state.laneR2 & ~state.laneBs;
            state.laneK = state.laneBs ^ state.laneK;
            state.laneK = state.laneK & ~state.laneBr;
            // laneR2 & ~laneBs is computed twice because laneAW is overwritten in between. The
            // first copy is XORed with laneW and goes into laneW2. The second stays in laneAW
            // until laneAN is XORed into it much further down.
            state.laneAW = state.laneR2 & ~state.laneBs;
            state.laneAW = state.laneW ^ state.laneAW;
            state.laneW2 = state.laneAW ^ state.laneW2;
            state.laneAW = state.laneR2 & ~state.laneBs;
            // laneW | laneBs feeds laneAo (with laneBr bits cleared), an XOR into laneK2, and
            // laneCz as its XOR with laneR2. Only then is laneBI narrowed to laneBs ^ (laneR2 &
            // laneBI), which also seeds laneCC. laneAo is overwritten here after its entry value
            // was read at the start.
            state.laneBI = state.laneW | state.laneBs;
            state.laneAo = state.laneBI & ~state.laneBr;
            state.laneK2 = state.laneBI ^ state.laneK2;
            state.laneCz = state.laneBI ^ state.laneR2;
            state.laneBI = state.laneR2 & state.laneBI;
            state.laneBI = state.laneBs ^ state.laneBI;
            state.laneCC = state.laneBI & ~state.laneBr;
            // laneCv can be reused because its previous value was already folded into laneBO at
            // the start. The new laneCv is forced to 1 wherever laneZ2 is set, and it is not
            // written again until laneAN is XORed into it.
            state.laneBO = state.laneR2 & ~state.laneW;
            state.laneCv = state.laneBr | state.laneBO;
            state.laneCv = state.laneCz ^ state.laneCv;
            state.laneCv = state.laneZ2 | state.laneCv;
            // laneW ^ laneN is the pivot for laneAa, laneCk, laneAX and laneBy in the next steps.
            // Each of these combines it with laneY or laneL and then with laneAG.
            state.laneCz = state.laneW ^ state.laneN;
            // laneCz & ~laneY is built here and rebuilt a few steps on because laneAa is
            // overwritten in between. This copy is XORed with laneW and used for laneAX; the
            // second copy is XORed with laneN instead.
            state.laneAa = state.laneCz & ~state.laneY;
            state.laneAa = state.laneW ^ state.laneAa;
            // laneCk ends as laneAG & ~(laneAE ^ (laneL & ~laneCz)). It uses the laneAE built from
            // laneN, laneW and laneY above, read before laneAE itself is rewritten.
            state.laneCk = state.laneL & ~state.laneCz;
            state.laneCk = state.laneAE ^ state.laneCk;
            state.laneCk = state.laneAG & ~state.laneCk;
            state.laneAX = state.laneCz ^ state.laneAX;
            state.laneAX = state.laneL & ~state.laneAX;
            state.laneAX = state.laneAa ^ state.laneAX;
            state.laneAa = state.laneCz & ~state.laneY;
            state.laneAa = state.laneN ^ state.laneAa;
            // laneAa, now laneN ^ (laneCz & ~laneY), is used twice under laneL & ~. One use builds
            // the new laneAE, which also takes in laneCj; the other rebuilds laneAa itself. laneAE
            // must therefore be computed before laneAa is overwritten.
            state.laneAE = state.laneL & ~state.laneAa;
            state.laneAE = state.laneW ^ state.laneAE;
            state.laneAE = state.laneAG & state.laneAE;
            state.laneAE = state.laneCj ^ state.laneAE;
            state.laneAa = state.laneL & ~state.laneAa;
            state.laneAa = state.laneBy ^ state.laneAa;
            state.laneAa = state.laneAG & ~state.laneAa;
            state.laneBy = state.laneL & ~state.laneCz;
            state.laneBy = state.laneCm ^ state.laneBy;
            state.laneBy = state.laneAG & state.laneBy;
            state.laneBy = state.laneAX ^ state.laneBy;
            // Both results read the same laneBy, so the OR into laneAX has to come before laneBy
            // is narrowed to laneBy & laneBr.
            state.laneAX = state.laneBr | state.laneBy;
            state.laneBy = state.laneBy & state.laneBr;
            state.laneBx = state.laneCz ^ state.laneBx;
            state.laneCy = state.laneBx ^ state.laneCy;
            state.laneCk = state.laneCy ^ state.laneCk;
            // laneCk is split by laneBr. laneBr | laneCk, XORed with laneAE, goes into laneBe,
            // while laneBr & laneCk, XORed with laneAE, goes into laneCi. For laneAE = 0, laneBr =
            // 1100 and laneCk = 1010, the two parts are 1110 and 1000.
            state.laneCy = state.laneBr | state.laneCk;
            state.laneCy = state.laneAE ^ state.laneCy;
            state.laneBe = state.laneCy ^ state.laneBe;
            // laneCy now holds laneAP ^ laneBe. It is not written again until after it is read
            // much further down, where it reaches laneCc through laneCg.
            state.laneCy = state.laneAP ^ state.laneBe;
            state.laneCk = state.laneBr & state.laneCk;
            state.laneCk = state.laneAE ^ state.laneCk;
            state.laneCi = state.laneCk ^ state.laneCi;
            // laneBp is masked by the new laneCi and XORed with the entry laneBB before laneBB is
            // overwritten. The result goes into laneD.
            state.laneBp = state.laneCi & state.laneBp;
            state.laneBp = state.laneBB ^ state.laneBp;
            state.laneD = state.laneBp ^ state.laneD;
            // With laneCi updated, laneBB and later laneAg both get laneZ & laneCi, and laneV2 and
            // laneCr both get laneZ & ~laneCi. The entry values of laneV2 and laneAg are first
            // read as masks (laneCi & ~lane), so each of those reads must come before its
            // overwrite.
            state.laneBp = state.laneCi ^ state.laneZ;
            state.laneBB = state.laneZ & state.laneCi;
            state.laneV2 = state.laneCi & ~state.laneV2;
            state.laneV2 = state.laneCr ^ state.laneV2;
            state.laneAG = state.laneV2 ^ state.laneAG;
            state.laneV2 = state.laneZ & ~state.laneCi;
            state.laneCr = state.laneZ & ~state.laneCi;
            state.laneAg = state.laneCi & ~state.laneAg;
            state.laneAg = state.laneCq ^ state.laneAg;
            state.laneO = state.laneAg ^ state.laneO;
            state.laneAg = state.laneZ & state.laneCi;
            // laneAF keeps its own bits only where laneCi is 0, then takes laneCq and laneBY by
            // XOR.
            state.laneAF = state.laneAF & ~state.laneCi;
            state.laneAF = state.laneCq ^ state.laneAF;
            state.laneAF = state.laneAF ^ state.laneBY;
            // laneAt, laneAa, laneAX and laneS form another XOR chain. The new laneS then masks
            // laneBS, laneCs and laneAm in turn.
            state.laneAt = state.laneBx ^ state.laneAt;
            state.laneAa = state.laneAt ^ state.laneAa;
            state.laneAX = state.laneAa ^ state.laneAX;
            state.laneS = state.laneAX ^ state.laneS;
            // Each of the next three updates keeps or clears a lane by laneS and XORs in a
            // partner: laneAq, laneCE and laneAw. The results go into laneCf, laneF and laneS2
            // respectively.
            state.laneBS = state.laneS & state.laneBS;
            state.laneBS = state.laneAq ^ state.laneBS;
            state.laneCf = state.laneBS ^ state.laneCf;
            state.laneCs = state.laneS & state.laneCs;
            state.laneCs = state.laneCE ^ state.laneCs;
            state.laneF = state.laneCs ^ state.laneF;
            state.laneAm = state.laneS & ~state.laneAm;
            state.laneAm = state.laneAw ^ state.laneAm;
            state.laneS2 = state.laneAm ^ state.laneS2;
            // laneAm, laneAw, laneCs and laneCE all receive the same laneS2 & laneO. Each is later
            // combined with a different lane, so they are equal only at this point.
            state.laneAm = state.laneS2 & state.laneO;
            state.laneAw = state.laneS2 & state.laneO;
            state.laneCs = state.laneS2 & state.laneO;
            state.laneCE = state.laneS2 & state.laneO;
            // laneBJ is taken under laneS & ~ and XORed with the first laneG, which has not
            // changed since the start, before going into laneN. The new laneN is at once ORed with
            // laneAG into laneBJ.
            state.laneBJ = state.laneS & ~state.laneBJ;
            state.laneBJ = state.laneG ^ state.laneBJ;
            state.laneN = state.laneBJ ^ state.laneN;
            state.laneBJ = state.laneAG | state.laneN;
            // laneBT collects laneBy and becomes the selector for the next block, where laneQ is
            // the second mask.
            state.laneBy = state.laneAa ^ state.laneBy;
            state.laneBT = state.laneBy ^ state.laneBT;
            // In this block most lanes follow one pattern: they are masked by laneBT, XORed with a
            // partner, then forced by laneQ. OR sets every laneQ bit to 1, AND NOT clears it, and
            // AND keeps only the laneQ bits. With laneQ = 1100, the value 0101 becomes 1101 after
            // the OR and 0001 after the clear.
            state.laneBk = state.laneBk & state.laneBT;
            state.laneBk = state.laneCp ^ state.laneBk;
            state.laneAi = state.laneAi & state.laneBT;
            state.laneAi = state.laneAT ^ state.laneAi;
            state.laneAi = state.laneAi & ~state.laneQ;
            state.laneAi = state.laneBk ^ state.laneAi;
            // laneAD, laneBM and laneP are still unchanged from entry when they are read here.
            // They are overwritten only later in the method.
            state.laneBk = state.laneBT & ~state.laneAD;
            state.laneBk = state.laneCt ^ state.laneBk;
            state.laneBk = state.laneBk | state.laneQ;
            state.laneCt = state.laneBT & ~state.laneBM;
            state.laneCt = state.laneP ^ state.laneCt;
            state.laneCt = state.laneCt | state.laneQ;
            state.laneAQ = state.laneBT & ~state.laneAQ;
            state.laneAQ = state.laneBM ^ state.laneAQ;
            state.laneAQ = state.laneQ & state.laneAQ;
            state.laneAe = state.laneAe & state.laneBT;
            state.laneAe = state.laneC ^ state.laneAe;
            // laneCp was read near the start of this block before this overwrite. Its new value,
            // laneAD ^ (laneBT | laneCp), is XORed into both laneBk and laneAQ.
            state.laneCp = state.laneBT | state.laneCp;
            state.laneCp = state.laneAD ^ state.laneCp;
            state.laneBk = state.laneCp ^ state.laneBk;
            state.laneAQ = state.laneCp ^ state.laneAQ;
            state.laneAY = state.laneAY ^ state.laneBT;
            state.laneCt = state.laneAY ^ state.laneCt;
            state.laneCl = state.laneBT & state.laneCl;
            state.laneCl = state.laneAT ^ state.laneCl;
            state.laneCl = state.laneCl | state.laneQ;
            state.laneCl = state.laneAe ^ state.laneCl;
            // laneAe and laneAT are reused here, after their earlier values were consumed into
            // laneCl and laneAi.
            state.laneAe = state.laneP & ~state.laneBT;
            state.laneAe = state.laneQ | state.laneAe;
            state.laneAT = state.laneBT & ~state.laneAT;
            state.laneAT = state.laneAR ^ state.laneAT;
            state.laneAe = state.laneAT ^ state.laneAe;
            state.laneAT = state.laneBT & ~state.laneG2;
            state.laneAT = state.laneAu ^ state.laneAT;
            state.laneAT = state.laneAT & ~state.laneQ;
            state.laneP = state.laneP ^ state.laneBT;
            state.laneAT = state.laneP ^ state.laneAT;
            state.laneBG = state.laneBT & ~state.laneBG;
            state.laneBG = state.laneCc ^ state.laneBG;
            state.laneBG = state.laneQ | state.laneBG;
            state.laneCB = state.laneBT & state.laneCB;
            state.laneCB = state.laneCD ^ state.laneCB;
            state.laneBG = state.laneCB ^ state.laneBG;
            // laneR2 & ~laneW goes into both laneCB and laneCD. laneCD is then XORed with the
            // current laneBs and has the laneBr bits cleared. laneCB stays as it is until laneAN
            // is XORed into it further down.
            state.laneCB = state.laneR2 & ~state.laneW;
            state.laneCD = state.laneR2 & ~state.laneW;
            state.laneCD = state.laneBs ^ state.laneCD;
            state.laneCD = state.laneCD & ~state.laneBr;
            // With laneCc = laneBY | laneW, laneP, laneAu and laneBs each start as laneR2 &
            // ~laneCc. For laneBs, the XOR with laneCc gives laneCc | laneR2: laneCc = 1000 and
            // laneR2 = 1010 give 0010 and then 1010.
            state.laneCc = state.laneBY | state.laneW;
            state.laneP = state.laneR2 & ~state.laneCc;
            state.laneAu = state.laneR2 & ~state.laneCc;
            state.laneAu = state.laneBs ^ state.laneAu;
            state.laneBs = state.laneR2 & ~state.laneCc;
            state.laneBs = state.laneCc ^ state.laneBs;
            state.laneCc = state.laneBY & state.laneW;
            state.laneAR = state.laneW & ~state.laneBY;
            state.laneCD = state.laneAR ^ state.laneCD;
            state.laneCD = state.laneZ2 | state.laneCD;
            state.laneCD = state.laneW2 ^ state.laneCD;
            // laneAR ^ (laneR2 & ~laneAR) equals laneAR | laneR2. laneBr is then kept only outside
            // that value, XORed with laneBO, and forced to 1 where laneZ2 is set.
            state.laneW2 = state.laneR2 & ~state.laneAR;
            state.laneW2 = state.laneAR ^ state.laneW2;
            state.laneW2 = state.laneBr & ~state.laneW2;
            state.laneW2 = state.laneBO ^ state.laneW2;
            state.laneW2 = state.laneZ2 | state.laneW2;
            // laneW & ~laneAR equals laneW & laneBY, because laneAR is laneW & ~laneBY. With laneW
            // = 1100 and laneBY = 1010, laneAR is 0100 and the result is 1000.
            state.laneBO = state.laneW & ~state.laneAR;
            state.laneAY = state.laneBr | state.laneBO;
            // laneAN first absorbs this laneBO and is XORed into laneCv. It is then rebuilt as
            // laneAR ^ (laneR2 & laneAR), which equals laneAR & ~laneR2.
            state.laneAN = state.laneBO ^ state.laneAN;
            state.laneCv = state.laneAN ^ state.laneCv;
            state.laneAN = state.laneR2 & state.laneAR;
            state.laneAN = state.laneAR ^ state.laneAN;
            state.laneCp = state.laneAN & state.laneBr;
            state.laneCp = state.laneBO ^ state.laneCp;
            state.laneCp = state.laneZ2 | state.laneCp;
            state.laneAo = state.laneAN ^ state.laneAo;
            state.laneAo = state.laneZ2 | state.laneAo;
            state.laneBO = state.laneBr | state.laneAN;
            state.laneBO = state.laneBI ^ state.laneBO;
            state.laneCp = state.laneBO ^ state.laneCp;
            state.laneAY = state.laneAN ^ state.laneAY;
            state.laneAY = state.laneAY & ~state.laneZ2;
            // laneAN is not written again until the last statement. Every later read of laneAN,
            // including that final rewrite, therefore sees this laneBY ^ laneW.
            state.laneAN = state.laneBY ^ state.laneW;
            // laneAW, taken as laneR2 & ~laneBs before laneBs was rebuilt, absorbs laneAN, loses
            // the laneBr bits and takes the new laneBs. The resulting laneAY is masked by laneBt
            // and XORed with laneCp before entering laneBF, which drives the next block.
            state.laneAW = state.laneAN ^ state.laneAW;
            state.laneAW = state.laneAW & ~state.laneBr;
            state.laneAW = state.laneBs ^ state.laneAW;
            state.laneAY = state.laneAW ^ state.laneAY;
            state.laneAY = state.laneBt & ~state.laneAY;
            state.laneAY = state.laneCp ^ state.laneAY;
            state.laneBF = state.laneAY ^ state.laneBF;
            state.laneAY = state.laneE & state.laneBF;
            state.laneAY = state.laneAY & ~state.laneS;
            state.laneAY = state.laneBb | state.laneAY;
            // laneCp = laneL2 ^ laneBF feeds laneAW and laneBs here, and laneAa and laneBG below,
            // so it must be set before all of them.
            state.laneCp = state.laneL2 ^ state.laneBF;
            state.laneAW = state.laneE & state.laneCp;
            state.laneBs = state.laneCp ^ state.laneE;
            // laneBO = laneL2 & ~laneBF is the base for laneBI, laneBM, laneAa, laneCl and laneCk.
            // laneBI becomes laneL2 ^ (laneE & laneBO) and then seeds laneAD.
            state.laneBO = state.laneL2 & ~state.laneBF;
            state.laneBI = state.laneE & state.laneBO;
            state.laneBI = state.laneL2 ^ state.laneBI;
            state.laneAD = state.laneBI | state.laneS;
            state.laneAD = state.laneL2 ^ state.laneAD;
            state.laneAD = state.laneBb | state.laneAD;
            // laneS & ~laneBM is taken twice: XORed with laneL2 for laneBy and with laneCp for
            // laneAa. laneBM itself is narrowed to laneS & laneBM only after both reads.
            state.laneBM = state.laneE & state.laneBO;
            state.laneBy = state.laneS & ~state.laneBM;
            state.laneBy = state.laneL2 ^ state.laneBy;
            state.laneAa = state.laneS & ~state.laneBM;
            state.laneAa = state.laneCp ^ state.laneAa;
            state.laneBM = state.laneS & state.laneBM;
            state.laneBM = state.laneE ^ state.laneBM;
            state.laneBM = state.laneBM & ~state.laneBb;
            state.laneBM = state.laneAa ^ state.laneBM;
            state.laneAa = state.laneE & ~state.laneBO;
            state.laneAa = state.laneBF ^ state.laneAa;
            // laneBF ^ (laneE & ~laneBF) equals laneBF | laneE: wherever laneBF is 1 the result is
            // 1, and elsewhere it is laneE. This value is read under laneS & ~ for laneBS before
            // laneG itself is narrowed the same way.
            state.laneG = state.laneE & ~state.laneBF;
            state.laneG = state.laneBF ^ state.laneG;
            state.laneBS = state.laneG & ~state.laneS;
            state.laneBS = state.laneE ^ state.laneBS;
            state.laneBS = state.laneBb | state.laneBS;
            state.laneG = state.laneG & ~state.laneS;
            // laneBF masks the old laneCt, which is then XORed with laneAQ and folded into laneY.
            state.laneCt = state.laneBF & ~state.laneCt;
            state.laneCt = state.laneAQ ^ state.laneCt;
            state.laneY = state.laneCt ^ state.laneY;
            // With the new laneY, several lanes become plain functions of laneF and laneY. laneAQ
            // = laneF & laneY, and laneAq = laneY & ~laneAQ, which equals laneY & ~laneF, the same
            // as laneAX. laneBx = (laneF | laneY) & ~laneY, which equals laneF & ~laneY, the same
            // as laneCq. For laneF = 1100 and laneY = 1010 these are 1000, 0010 and 0100.
            state.laneCt = state.laneF ^ state.laneY;
            state.laneAQ = state.laneF & state.laneY;
            state.laneAq = state.laneY & ~state.laneAQ;
            state.laneAX = state.laneY & ~state.laneF;
            state.laneAt = state.laneF | state.laneY;
            state.laneBx = state.laneAt & ~state.laneY;
            state.laneCq = state.laneF & ~state.laneY;
            state.laneCl = state.laneBF & ~state.laneCl;
            state.laneCl = state.laneBk ^ state.laneCl;
            state.laneAL = state.laneCl ^ state.laneAL;
            state.laneCl = state.laneBF & state.laneL2;
            state.laneCl = state.laneE & state.laneCl;
            state.laneCl = state.laneBO ^ state.laneCl;
            state.laneCl = state.laneS & state.laneCl;
            // laneBk = laneL2 | laneBF stays in place past this block and is reused when laneAT is
            // rebuilt from laneE below.
            state.laneBk = state.laneL2 | state.laneBF;
            state.laneCk = state.laneE & ~state.laneBk;
            state.laneCk = state.laneBO ^ state.laneCk;
            state.laneCk = state.laneCk & ~state.laneS;
            state.laneBO = state.laneBk ^ state.laneE;
            state.laneCl = state.laneBO ^ state.laneCl;
            state.laneAD = state.laneCl ^ state.laneAD;
            state.laneAW = state.laneBk ^ state.laneAW;
            state.laneAW = state.laneAW | state.laneS;
            state.laneAW = state.laneBI ^ state.laneAW;
            state.laneAi = state.laneBF & ~state.laneAi;
            state.laneAi = state.laneBG ^ state.laneAi;
            state.laneAp = state.laneAi ^ state.laneAp;
            state.laneAi = state.laneE & ~state.laneBF;
            state.laneAi = state.laneS & ~state.laneAi;
            // laneBG runs through a longer chain: laneS forces bits to 1, laneBb clears bits, and
            // laneQ masks. It ends XORed with laneAD before entering laneBE.
            state.laneBG = state.laneE & state.laneBF;
            state.laneBG = state.laneCp ^ state.laneBG;
            state.laneBG = state.laneBG | state.laneS;
            state.laneBG = state.laneL2 ^ state.laneBG;
            state.laneBG = state.laneBG & ~state.laneBb;
            state.laneBG = state.laneAW ^ state.laneBG;
            state.laneBG = state.laneQ & ~state.laneBG;
            state.laneBG = state.laneAD ^ state.laneBG;
            state.laneBE = state.laneBG ^ state.laneBE;
            state.laneAT = state.laneBF & ~state.laneAT;
            state.laneAT = state.laneAe ^ state.laneAT;
            state.laneU2 = state.laneAT ^ state.laneU2;
            // laneBF & ~laneAT, with laneAT = laneBF & ~laneL2, equals laneBF & laneL2. With
            // laneBF = 1100 and laneL2 = 1010, laneAT is 0100 and laneAe starts as 1000. This
            // laneAT stays in place until it is reused with laneE below.
            state.laneAT = state.laneBF & ~state.laneL2;
            state.laneAe = state.laneBF & ~state.laneAT;
            state.laneAe = state.laneS & ~state.laneAe;
            state.laneAe = state.laneBb | state.laneAe;
            state.laneAe = state.laneBy ^ state.laneAe;
            state.laneAe = state.laneQ & ~state.laneAe;
            // laneG gathers laneAT, laneBb, laneCk, laneQ and laneBM, and is XORed into laneA2.
            // laneA2 then drives the next long block together with laneO, laneS2, laneAL, laneF
            // and laneU2.
            state.laneG = state.laneAT ^ state.laneG;
            state.laneG = state.laneBb | state.laneG;
            state.laneG = state.laneCk ^ state.laneG;
            state.laneG = state.laneQ & state.laneG;
            state.laneG = state.laneBM ^ state.laneG;
            state.laneA2 = state.laneG ^ state.laneA2;
            state.laneG = state.laneA2 & state.laneO;
            state.laneBM = state.laneS2 & state.laneG;
            state.laneBM = state.laneA2 ^ state.laneBM;
            state.laneBM = state.laneAL & ~state.laneBM;
            state.laneCk = state.laneS2 & state.laneG;
            state.laneBy = state.laneS2 & ~state.laneA2;
            state.laneBy = state.laneO ^ state.laneBy;
            state.laneBy = state.laneBy | state.laneAL;
            // laneF & ~(laneA2 & laneF) equals laneF & ~laneA2.
            state.laneBG = state.laneA2 & state.laneF;
            state.laneAD = state.laneF & ~state.laneBG;
            // laneCE still holds laneS2 & laneO. XORing laneA2 into it makes it differ from laneAw
            // and laneCs, which started with the same value.
            state.laneCE = state.laneA2 ^ state.laneCE;
            state.laneAW = state.laneS2 & ~state.laneA2;
            state.laneCp = state.laneA2 & ~state.laneF;
            // laneCl = laneO ^ laneA2 is the base for laneBO, laneAE, laneCz, laneCm, laneAw and
            // laneCj. laneCz and laneCm both start as laneS2 & laneCl and diverge later.
            state.laneCl = state.laneO ^ state.laneA2;
            state.laneBO = state.laneS2 & ~state.laneCl;
            state.laneBO = state.laneO ^ state.laneBO;
            state.laneBO = state.laneAL & state.laneBO;
            state.laneBO = state.laneA2 ^ state.laneBO;
            state.laneAE = state.laneS2 & ~state.laneCl;
            state.laneAE = state.laneG ^ state.laneAE;
            state.laneAE = state.laneAE & ~state.laneAL;
            state.laneCz = state.laneS2 & state.laneCl;
            state.laneCm = state.laneS2 & state.laneCl;
            state.laneAw = state.laneCl ^ state.laneAw;
            state.laneAw = state.laneAw & ~state.laneAL;
            state.laneCj = state.laneS2 & ~state.laneCl;
            state.laneCu = state.laneA2 & state.laneU2;
            // laneCA = laneO | laneA2 is XORed with laneAW into a new laneAW. laneCA is then
            // replaced by laneG ^ (laneS2 & ~laneCA), which goes into laneAw and is finally masked
            // by laneAL.
            state.laneCA = state.laneO | state.laneA2;
            state.laneAW = state.laneCA ^ state.laneAW;
            state.laneBh = state.laneAW | state.laneAL;
            state.laneBh = state.laneCm ^ state.laneBh;
            state.laneBM = state.laneAW ^ state.laneBM;
            state.laneCA = state.laneS2 & ~state.laneCA;
            state.laneCA = state.laneG ^ state.laneCA;
            state.laneAw = state.laneCA ^ state.laneAw;
            state.laneCA = state.laneAL & state.laneCA;
            state.laneG = state.laneF & ~state.laneA2;
            // laneAW = laneO & ~laneA2 feeds laneCz, laneCw and laneCs. Later, ORing laneA2 back
            // in gives laneO | laneA2, because the laneA2 bits cleared here are restored: laneO =
            // 1100 and laneA2 = 1010 give 0100 and then 1110.
            state.laneAW = state.laneO & ~state.laneA2;
            state.laneCz = state.laneAW ^ state.laneCz;
            state.laneBy = state.laneCz ^ state.laneBy;
            state.laneCz = state.laneAW | state.laneAL;
            state.laneCw = state.laneS2 & ~state.laneAW;
            // laneCs, which held laneS2 & laneO, takes laneAW. With the laneAL bits cleared, it
            // produces laneAV (XORed with laneCE) and then a new laneCs (XORed with laneO).
            state.laneCs = state.laneAW ^ state.laneCs;
            state.laneAV = state.laneCs & ~state.laneAL;
            state.laneAV = state.laneCE ^ state.laneAV;
            state.laneCs = state.laneCs & ~state.laneAL;
            state.laneCs = state.laneO ^ state.laneCs;
            state.laneAW = state.laneAW | state.laneA2;
            state.laneCh = state.laneS2 & state.laneAW;
            state.laneCh = state.laneCh & ~state.laneAL;
            state.laneCj = state.laneAW ^ state.laneCj;
            state.laneCj = state.laneAL & state.laneCj;
            state.laneCj = state.laneCm ^ state.laneCj;
            state.laneCm = state.laneS2 & state.laneAW;
            state.laneCm = state.laneAW ^ state.laneCm;
            state.laneCm = state.laneCm & ~state.laneAL;
            state.laneCm = state.laneCE ^ state.laneCm;
            // laneCE ends as laneA2 | laneF, and laneAW as (laneA2 | laneF) & ~laneF, which equals
            // laneA2 & ~laneF.
            state.laneCE = state.laneA2 | state.laneF;
            state.laneAW = state.laneCE & ~state.laneF;
            state.laneBj = state.laneU2 | state.laneAW;
            // laneBZ = laneA2 & ~laneO is XORed into laneCk, laneCw and laneAm before the updated
            // laneAl selects those lanes.
            state.laneBZ = state.laneA2 & ~state.laneO;
            state.laneCk = state.laneBZ ^ state.laneCk;
            state.laneCA = state.laneCk ^ state.laneCA;
            state.laneCk = state.laneCk & ~state.laneAL;
            state.laneCk = state.laneA2 ^ state.laneCk;
            state.laneCw = state.laneBZ ^ state.laneCw;
            state.laneCz = state.laneCw ^ state.laneCz;
            state.laneCw = state.laneS2 & state.laneBZ;
            state.laneCw = state.laneCl ^ state.laneCw;
            state.laneCh = state.laneCw ^ state.laneCh;
            state.laneAm = state.laneBZ ^ state.laneAm;
            state.laneCw = state.laneAm & ~state.laneAL;
            state.laneCw = state.laneBZ ^ state.laneCw;
            state.laneAm = state.laneAm & ~state.laneAL;
            state.laneAm = state.laneS2 ^ state.laneAm;
            state.laneBZ = state.laneA2 ^ state.laneF;
            // laneAT, still laneBF & ~laneL2, is masked by laneE, folded into laneAi, and cleared
            // where laneBb is set. Together with laneS & ~laneAT and laneBs, it builds the laneAi
            // that enters laneAe, which then also takes laneR2.
            state.laneCl = state.laneE & state.laneAT;
            state.laneAi = state.laneCl ^ state.laneAi;
            state.laneAi = state.laneAi & ~state.laneBb;
            state.laneCl = state.laneS & ~state.laneAT;
            state.laneCl = state.laneBs ^ state.laneCl;
            state.laneAi = state.laneCl ^ state.laneAi;
            state.laneAe = state.laneAi ^ state.laneAe;
            state.laneAe = state.laneAe ^ state.laneR2;
            // laneAT is rebuilt as laneBk ^ (laneE & ~laneAT), using laneBk = laneL2 | laneBF, and
            // is then split by laneS. laneS & ~laneAT goes into laneBk and laneBS, and laneS &
            // laneAT goes into laneAY.
            state.laneAT = state.laneE & ~state.laneAT;
            state.laneAT = state.laneBk ^ state.laneAT;
            state.laneBk = state.laneS & ~state.laneAT;
            state.laneBk = state.laneAa ^ state.laneBk;
            state.laneBS = state.laneBk ^ state.laneBS;
            state.laneBS = state.laneQ & ~state.laneBS;
            state.laneAT = state.laneS & state.laneAT;
            state.laneAT = state.laneBI ^ state.laneAT;
            state.laneAY = state.laneAT ^ state.laneAY;
            state.laneBS = state.laneAY ^ state.laneBS;
            // laneO2 collects laneBS. laneBS and laneAY are then both reset to laneF & laneO2.
            state.laneO2 = state.laneBS ^ state.laneO2;
            state.laneBS = state.laneF & state.laneO2;
            state.laneAY = state.laneF & state.laneO2;
            state.laneBx = state.laneO2 & ~state.laneBx;
            // laneP (laneR2 & ~laneCc) and laneCB (laneR2 & ~laneW) each take laneAN here. laneCB
            // then passes through laneK into laneW2.
            state.laneP = state.laneAN ^ state.laneP;
            state.laneCC = state.laneP ^ state.laneCC;
            state.laneCB = state.laneAN ^ state.laneCB;
            state.laneK = state.laneCB ^ state.laneK;
            state.laneW2 = state.laneK ^ state.laneW2;
            // laneK is rebuilt from laneR2 & ~laneAN and XORed with laneBY. It is then cleared
            // where laneZ2 is set, XORed with laneAu, masked by laneBt, and XORed with laneW2
            // before entering laneH.
            state.laneK = state.laneR2 & ~state.laneAN;
            state.laneK = state.laneBY ^ state.laneK;
            state.laneK = state.laneK & ~state.laneZ2;
            state.laneK = state.laneAu ^ state.laneK;
            state.laneK = state.laneBt & ~state.laneK;
            state.laneK = state.laneW2 ^ state.laneK;
            state.laneH = state.laneK ^ state.laneH;
            // (laneR | laneH) & ~laneR equals laneH & ~laneR. laneU | laneK is then taken four
            // times: XORed with laneR for laneW2, and kept as laneAu, laneBY and laneCB, which are
            // each changed differently below.
            state.laneK = state.laneR | state.laneH;
            state.laneK = state.laneK & ~state.laneR;
            state.laneW2 = state.laneU | state.laneK;
            state.laneW2 = state.laneR ^ state.laneW2;
            state.laneAu = state.laneU | state.laneK;
            state.laneBY = state.laneU | state.laneK;
            state.laneCB = state.laneU | state.laneK;
            // laneP becomes laneBK & ~(laneK ^ (laneR & ~laneH & ~laneU)).
            state.laneP = state.laneR & ~state.laneH;
            state.laneP = state.laneP & ~state.laneU;
            state.laneP = state.laneK ^ state.laneP;
            state.laneP = state.laneBK & ~state.laneP;
            // laneR & ~(laneH & laneR) equals laneR & ~laneH, so laneAT holds the laneR bits not
            // in laneH. laneK is then rebuilt as laneH & ~laneR, the same value it held before
            // laneH & laneR replaced it.
            state.laneK = state.laneH & state.laneR;
            state.laneAT = state.laneR & ~state.laneK;
            state.laneBI = state.laneU | state.laneAT;
            state.laneBI = state.laneK ^ state.laneBI;
            state.laneK = state.laneH & ~state.laneR;
            state.laneAu = state.laneK ^ state.laneAu;
            state.laneAu = state.laneBK & ~state.laneAu;
            // laneK & ~laneU is computed twice. First it becomes laneBk, which is complemented
            // under laneBK. Then it goes into laneK itself, which takes laneAT and is XORed into
            // both laneAu and laneBk.
            state.laneBk = state.laneK & ~state.laneU;
            state.laneBk = state.laneBK & ~state.laneBk;
            state.laneK = state.laneK & ~state.laneU;
            state.laneK = state.laneAT ^ state.laneK;
            state.laneAu = state.laneK ^ state.laneAu;
            state.laneBk = state.laneK ^ state.laneBk;
            state.laneK = state.laneBK & state.laneH;
            state.laneAT = state.laneH ^ state.laneR;
            state.laneBY = state.laneAT ^ state.laneBY;
            state.laneK = state.laneBY ^ state.laneK;
            state.laneBY = state.laneBK & state.laneAT;
            state.laneBY = state.laneW2 ^ state.laneBY;
            state.laneBY = state.laneBY & state.laneH2;
            // laneU | laneAT (laneAT is now laneH ^ laneR) is built twice because it is held only
            // in laneW2. The first copy is XORed with laneH and the second with laneR.
            state.laneW2 = state.laneU | state.laneAT;
            state.laneW2 = state.laneH ^ state.laneW2;
            state.laneP = state.laneW2 ^ state.laneP;
            // laneBY is split by laneBu. laneP gets the laneBu bits not in laneBY, and laneBY
            // keeps its own bits not in laneBu, so the two results never share a set bit. laneBY =
            // 1100 and laneBu = 1010 give laneP = 0010 and laneBY = 0100.
            state.laneBY = state.laneP ^ state.laneBY;
            state.laneP = state.laneBu & ~state.laneBY;
            state.laneBY = state.laneBY & ~state.laneBu;
            state.laneW2 = state.laneU | state.laneAT;
            state.laneW2 = state.laneR ^ state.laneW2;
            // laneAa gathers laneCB (laneU | laneK), laneH2 and laneAu. It is XORed into laneP,
            // which then enters laneAl, and later into laneBY before laneBY enters laneAb.
            state.laneAa = state.laneBK & ~state.laneW2;
            state.laneAa = state.laneCB ^ state.laneAa;
            state.laneAa = state.laneH2 & state.laneAa;
            state.laneAa = state.laneAu ^ state.laneAa;
            state.laneP = state.laneAa ^ state.laneP;
            state.laneAl = state.laneP ^ state.laneAl;
            // With laneAl updated, each of the eight lanes below is taken either where laneAl is
            // set or, in complement form, where laneAl is clear, and then XORed with a partner.
            // laneAl = 1100 and laneCw = 1010 give 1000 before laneCk is XORed in; the complement
            // form would give 0100.
            state.laneCw = state.laneAl & state.laneCw;
            state.laneCw = state.laneCk ^ state.laneCw;
            state.laneBM = state.laneAl & state.laneBM;
            state.laneBM = state.laneCz ^ state.laneBM;
            state.laneAV = state.laneAl & ~state.laneAV;
            state.laneAV = state.laneCm ^ state.laneAV;
            state.laneCs = state.laneAl & ~state.laneCs;
            state.laneCs = state.laneCh ^ state.laneCs;
            state.laneAE = state.laneAl & ~state.laneAE;
            state.laneAE = state.laneAw ^ state.laneAE;
            state.laneBh = state.laneAl & state.laneBh;
            state.laneBh = state.laneCj ^ state.laneBh;
            state.laneCA = state.laneAl & ~state.laneCA;
            state.laneCA = state.laneBy ^ state.laneCA;
            state.laneAm = state.laneAl & state.laneAm;
            state.laneAm = state.laneBO ^ state.laneAm;
            state.laneBY = state.laneAa ^ state.laneBY;
            state.laneAb = state.laneBY ^ state.laneAb;
            state.laneW2 = state.laneBK & ~state.laneW2;
            state.laneW2 = state.laneR ^ state.laneW2;
            state.laneW2 = state.laneH2 & ~state.laneW2;
            state.laneW2 = state.laneK ^ state.laneW2;
            // laneAT (laneH ^ laneR) is masked by laneBK and laneH2, with laneBI and laneBk folded
            // in. laneBu & ~laneAT must be taken for laneBk before laneAT is narrowed by ~laneBu.
            state.laneAT = state.laneBK & state.laneAT;
            state.laneAT = state.laneBI ^ state.laneAT;
            state.laneAT = state.laneH2 & state.laneAT;
            state.laneAT = state.laneBk ^ state.laneAT;
            state.laneBk = state.laneBu & ~state.laneAT;
            state.laneBk = state.laneW2 ^ state.laneBk;
            state.laneM2 = state.laneBk ^ state.laneM2;
            // laneD ^ (laneM2 & ~laneD) equals laneD | laneM2, and laneD ^ (laneM2 & laneD) equals
            // laneD & ~laneM2. For laneM2 = 1100 and laneD = 1010 these are 1110 and 0010, while
            // laneBI holds laneM2 & laneD = 1000.
            state.laneBk = state.laneM2 & ~state.laneD;
            state.laneBk = state.laneD ^ state.laneBk;
            state.laneBI = state.laneM2 & state.laneD;
            state.laneK = state.laneM2 & state.laneD;
            state.laneK = state.laneD ^ state.laneK;
            state.laneBY = state.laneK & ~state.laneBE;
            state.laneBY = state.laneBI ^ state.laneBY;
            state.laneK = state.laneK & ~state.laneBE;
            state.laneBI = state.laneM2 & ~state.laneD;
            state.laneAT = state.laneAT & ~state.laneBu;
            state.laneAT = state.laneW2 ^ state.laneAT;
            state.laneAT = state.laneAT ^ state.laneBt;
            // (laneAT & ~laneAF) | laneAF equals laneAT | laneAF. laneAa and laneBO therefore hold
            // the same value here, and laneBy and laneCj both start as laneAp | laneBO.
            state.laneW2 = state.laneAT & ~state.laneAF;
            state.laneAa = state.laneW2 | state.laneAF;
            state.laneBO = state.laneAT | state.laneAF;
            state.laneBy = state.laneAp | state.laneBO;
            state.laneCj = state.laneAp | state.laneBO;
            state.laneAw = state.laneAT ^ state.laneAF;
            // laneAF & ~(laneAF & ~laneAT) equals laneAF & laneAT, the same as laneCh. With laneAF
            // = 1100 and laneAT = 1010, laneCm is 0100 and laneCz is 1000.
            state.laneCh = state.laneAF & state.laneAT;
            state.laneCm = state.laneAF & ~state.laneAT;
            state.laneCj = state.laneCm ^ state.laneCj;
            state.laneCz = state.laneAF & ~state.laneCm;
            // laneR2 & laneAN is XORed with laneCc and the entry laneBv, cleared where laneZ2 is
            // set, and XORed with laneCC. It is then masked by laneBt, XORed with laneCD, and
            // folded into laneBC, which selects lanes in the next block.
            state.laneCk = state.laneR2 & state.laneAN;
            state.laneCk = state.laneCc ^ state.laneCk;
            state.laneBv = state.laneCk ^ state.laneBv;
            state.laneBv = state.laneBv & ~state.laneZ2;
            state.laneBv = state.laneCC ^ state.laneBv;
            state.laneBv = state.laneBt & state.laneBv;
            state.laneBv = state.laneCD ^ state.laneBv;
            state.laneBC = state.laneBv ^ state.laneBC;
            // laneB is read here for laneB ^ laneBC before it is rebuilt further down. That XOR
            // later feeds laneCa.
            state.laneBv = state.laneB ^ state.laneBC;
            state.laneCD = state.laneU | state.laneBC;
            // laneT2 and laneBL are each read twice, once in each other's update, before either is
            // overwritten, so the steps that read them must stay above both writes. laneM forces 1
            // into laneCC, laneCk, laneCa and laneBL.
            state.laneCC = state.laneBC & ~state.laneT2;
            state.laneCC = state.laneBL ^ state.laneCC;
            state.laneCC = state.laneM | state.laneCC;
            state.laneCk = state.laneBa & ~state.laneBC;
            state.laneCk = state.laneCF ^ state.laneCk;
            state.laneCk = state.laneM | state.laneCk;
            state.laneCa = state.laneBC & ~state.laneCa;
            state.laneCa = state.laneV ^ state.laneCa;
            state.laneCC = state.laneCa ^ state.laneCC;
            state.laneCa = state.laneBC & state.laneY2;
            state.laneCa = state.laneI ^ state.laneCa;
            state.laneCa = state.laneM | state.laneCa;
            state.laneCa = state.laneBv ^ state.laneCa;
            state.laneBL = state.laneBC & ~state.laneBL;
            state.laneBL = state.laneT2 ^ state.laneBL;
            state.laneBL = state.laneM | state.laneBL;
            // laneBa ^ (laneBC & laneBa) equals laneBa & ~laneBC, and laneT2 ^ (laneT2 & ~laneM)
            // equals laneT2 & laneM. For laneBa = 1100, laneBC = 1010 and laneM = 0110, both come
            // to 0100.
            state.laneT2 = state.laneBC & state.laneBa;
            state.laneT2 = state.laneBa ^ state.laneT2;
            state.laneBv = state.laneT2 & ~state.laneM;
            state.laneBv = state.laneT2 ^ state.laneBv;
            state.laneBv = state.laneBv | state.laneZ;
            // laneT2 = laneBC & ~laneAP is combined with laneBe, laneU and laneCF into laneI,
            // laneV and laneCc.
            state.laneT2 = state.laneBC & ~state.laneAP;
            state.laneI = state.laneBe & state.laneT2;
            state.laneV = state.laneT2 ^ state.laneBe;
            state.laneV = state.laneV & state.laneU;
            state.laneV = state.laneV & ~state.laneCF;
            state.laneCc = state.laneT2 & state.laneU;
            state.laneCg = state.laneBC & ~state.laneCg;
            state.laneCg = state.laneBH ^ state.laneCg;
            state.laneF2 = state.laneCg ^ state.laneF2;
            state.laneBv = state.laneF2 ^ state.laneBv;
            state.laneBi = state.laneBv ^ state.laneBi;
            // laneBv = laneD ^ laneBi heads the block driven by laneBi, laneD, laneM2 and laneBE.
            // laneBv ^ (laneM2 & ~laneBv) equals laneBv | laneM2, so laneBH becomes laneBv |
            // laneM2 | laneBE, while laneCg keeps laneM2 & ~laneBv.
            state.laneBv = state.laneD ^ state.laneBi;
            state.laneF2 = state.laneBv ^ state.laneM2;
            state.laneF2 = state.laneF2 | state.laneBE;
            state.laneCg = state.laneM2 & ~state.laneBv;
            state.laneBH = state.laneM2 & ~state.laneBv;
            state.laneBH = state.laneBv ^ state.laneBH;
            state.laneBH = state.laneBH | state.laneBE;
            // laneP = laneBi & ~laneD is the base for laneBI, laneAu, laneCB, laneAi, laneCl and
            // laneBk. When they are read here, laneBI still holds laneM2 & ~laneD and laneBk still
            // holds laneD | laneM2.
            state.laneP = state.laneBi & ~state.laneD;
            state.laneBI = state.laneP ^ state.laneBI;
            state.laneBI = state.laneBE & state.laneBI;
            state.laneBI = state.laneBk ^ state.laneBI;
            state.laneAu = state.laneBi & ~state.laneP;
            state.laneAu = state.laneM2 & ~state.laneAu;
            state.laneAu = state.laneP ^ state.laneAu;
            state.laneAu = state.laneAu | state.laneBE;
            state.laneCB = state.laneM2 & state.laneP;
            state.laneCB = state.laneCB & ~state.laneBE;
            state.laneAi = state.laneP & ~state.laneBE;
            state.laneAi = state.laneM2 ^ state.laneAi;
            state.laneCl = state.laneP ^ state.laneM2;
            state.laneBs = state.laneCl | state.laneBE;
            state.laneBs = state.laneBk ^ state.laneBs;
            state.laneBk = state.laneM2 & ~state.laneP;
            state.laneBk = state.laneBv ^ state.laneBk;
            state.laneBv = state.laneBk | state.laneBE;
            state.laneBk = state.laneBk ^ state.laneBE;
            // laneX = laneD & ~laneBi, so laneBi | laneX equals laneBi | laneD. For laneD = 1010
            // and laneBi = 0110 this gives 1000 and then 1110.
            state.laneX = state.laneD & ~state.laneBi;
            state.laneCg = state.laneX ^ state.laneCg;
            state.laneK = state.laneCg ^ state.laneK;
            state.laneCg = state.laneBi | state.laneX;
            state.laneAH = state.laneM2 & state.laneCg;
            state.laneAH = state.laneX ^ state.laneAH;
            state.laneCx = state.laneBE & state.laneCg;
            state.laneCx = state.laneCl ^ state.laneCx;
            state.laneCl = state.laneM2 & state.laneCg;
            state.laneCl = state.laneP ^ state.laneCl;
            state.laneCl = state.laneCl ^ state.laneBE;
            state.laneCe = state.laneM2 & state.laneCg;
            state.laneCe = state.laneBi ^ state.laneCe;
            state.laneCe = state.laneCe | state.laneBE;
            // laneM2 & laneBi is computed twice in a row; laneX is only read in between, so both
            // copies are equal. laneP then becomes laneD & laneBi, which makes laneX equal to
            // laneBi & (laneD ^ laneM2).
            state.laneX = state.laneM2 & state.laneX;
            state.laneX = state.laneP ^ state.laneX;
            state.laneCe = state.laneX ^ state.laneCe;
            state.laneX = state.laneM2 & state.laneBi;
            state.laneAu = state.laneX ^ state.laneAu;
            state.laneX = state.laneM2 & state.laneBi;
            state.laneP = state.laneD & state.laneBi;
            state.laneX = state.laneP ^ state.laneX;
            state.laneBH = state.laneX ^ state.laneBH;
            state.laneP = state.laneP ^ state.laneM2;
            state.laneBv = state.laneP ^ state.laneBv;
            state.laneP = state.laneBi | state.laneD;
            state.laneP = state.laneM2 & ~state.laneP;
            state.laneP = state.laneCg ^ state.laneP;
            state.laneP = state.laneP & ~state.laneBE;
            state.laneP = state.laneAH ^ state.laneP;
            state.laneAS = state.laneBC & ~state.laneAS;
            state.laneAS = state.laneAU ^ state.laneAS;
            state.laneAS = state.laneAS & ~state.laneM;
            state.laneAU = state.laneAP ^ state.laneBC;
            state.laneCc = state.laneAU ^ state.laneCc;
            state.laneCc = state.laneCF | state.laneCc;
            state.laneAH = state.laneBe & state.laneBC;
            // laneBe & ~laneCg, where laneCg = laneAP & laneBC, is taken three times as the base
            // for laneX, laneBX and laneBD. For laneX, laneCg ^ (laneBe & ~laneCg) equals laneBe |
            // laneCg.
            state.laneCg = state.laneAP & state.laneBC;
            state.laneAH = state.laneCg ^ state.laneAH;
            state.laneAH = state.laneU | state.laneAH;
            state.laneX = state.laneBe & ~state.laneCg;
            state.laneX = state.laneCg ^ state.laneX;
            state.laneX = state.laneX & ~state.laneCF;
            state.laneBX = state.laneBe & ~state.laneCg;
            state.laneBX = state.laneT2 ^ state.laneBX;
            state.laneBX = state.laneBX & ~state.laneU;
            state.laneBD = state.laneBe & ~state.laneCg;
            state.laneBD = state.laneBC ^ state.laneBD;
            state.laneBX = state.laneBD ^ state.laneBX;
            state.laneV = state.laneBX ^ state.laneV;
            state.laneV = state.laneBK | state.laneV;
            state.laneBX = state.laneBe & state.laneCg;
            state.laneBX = state.laneT2 ^ state.laneBX;
            state.laneBX = state.laneBX & ~state.laneU;
            // laneBD becomes laneBe & ~(laneBC & ~laneCg) and stays in place until laneU is
            // rebuilt much further down.
            state.laneBD = state.laneBC & ~state.laneCg;
            state.laneBD = state.laneBe & ~state.laneBD;
            state.laneBU = state.laneBe & state.laneCg;
            state.laneBU = state.laneU | state.laneBU;
            state.laneBU = state.laneAU ^ state.laneBU;
            state.laneX = state.laneBU ^ state.laneX;
            state.laneV = state.laneX ^ state.laneV;
            // laneBn collects laneV and selects most lanes in the next block, combined mainly with
            // laneAp, laneAT, laneAF and laneCm.
            state.laneBn = state.laneV ^ state.laneBn;
            state.laneAa = state.laneBn & state.laneAa;
            state.laneAa = state.laneCm ^ state.laneAa;
            state.laneAa = state.laneAp | state.laneAa;
            // laneCm ^ (laneBn & ~laneCm) equals laneCm | laneBn, and a few steps later laneCm ^
            // (laneBn & laneCm) equals laneCm & ~laneBn. For laneBn = 1100 and laneCm = 1010 these
            // are 1110 and 0010.
            state.laneV = state.laneBn & ~state.laneCm;
            state.laneV = state.laneCm ^ state.laneV;
            state.laneX = state.laneAp | state.laneV;
            state.laneBU = state.laneBn & ~state.laneCm;
            state.laneAU = state.laneBn & state.laneCm;
            state.laneAU = state.laneAF ^ state.laneAU;
            state.laneAu = state.laneBn & state.laneAu;
            state.laneAu = state.laneBv ^ state.laneAu;
            state.laneBv = state.laneBn & state.laneAT;
            state.laneBv = state.laneAw ^ state.laneBv;
            // laneBQ and laneBw both start as laneAp | laneBv. laneBw later takes laneAU, and
            // laneBQ takes a laneCh term.
            state.laneBQ = state.laneAp | state.laneBv;
            state.laneBw = state.laneAp | state.laneBv;
            state.laneAn = state.laneBn & state.laneAw;
            state.laneBy = state.laneAn ^ state.laneBy;
            state.laneAn = state.laneBn & state.laneW2;
            state.laneBN = state.laneBn & state.laneAT;
            state.laneBN = state.laneBN & ~state.laneAp;
            state.laneBN = state.laneAU ^ state.laneBN;
            state.laneF2 = state.laneBn & ~state.laneF2;
            state.laneF2 = state.laneAi ^ state.laneF2;
            state.laneF2 = state.laneCf & state.laneF2;
            state.laneW2 = state.laneW2 ^ state.laneBn;
            state.laneW2 = state.laneAp | state.laneW2;
            state.laneW2 = state.laneV ^ state.laneW2;
            state.laneV = state.laneBn & state.laneCm;
            state.laneV = state.laneCm ^ state.laneV;
            state.laneV = state.laneV & ~state.laneAp;
            state.laneAi = state.laneAp & ~state.laneBn;
            state.laneCm = state.laneBn & state.laneCm;
            state.laneCm = state.laneAT ^ state.laneCm;
            state.laneCm = state.laneAp | state.laneCm;
            state.laneAU = state.laneBn & ~state.laneAT;
            state.laneAU = state.laneAF ^ state.laneAU;
            state.laneAM = state.laneAU & state.laneAp;
            state.laneAM = state.laneBv ^ state.laneAM;
            state.laneBw = state.laneAU ^ state.laneBw;
            state.laneCh = state.laneBn & state.laneCh;
            state.laneCh = state.laneBO ^ state.laneCh;
            state.laneBQ = state.laneCh ^ state.laneBQ;
            state.laneCh = state.laneBn & ~state.laneAF;
            state.laneCh = state.laneAT ^ state.laneCh;
            state.laneCm = state.laneCh ^ state.laneCm;
            state.laneCe = state.laneBn & ~state.laneCe;
            state.laneCe = state.laneP ^ state.laneCe;
            state.laneCh = state.laneBn & ~state.laneAT;
            state.laneCh = state.laneBO ^ state.laneCh;
            state.laneCB = state.laneBn & ~state.laneCB;
            state.laneCB = state.laneBk ^ state.laneCB;
            state.laneF2 = state.laneCB ^ state.laneF2;
            state.laneY2 = state.laneF2 ^ state.laneY2;
            state.laneF2 = state.laneBn & ~state.laneAw;
            state.laneF2 = state.laneCz ^ state.laneF2;
            state.laneF2 = state.laneAp | state.laneF2;
            state.laneF2 = state.laneCh ^ state.laneF2;
            // laneAT ^ (laneBn & laneAT) equals laneAT & ~laneBn.
            state.laneCh = state.laneBn & state.laneAT;
            state.laneCh = state.laneAT ^ state.laneCh;
            state.laneX = state.laneCh ^ state.laneX;
            state.laneCl = state.laneCl | state.laneBn;
            state.laneCl = state.laneP ^ state.laneCl;
            state.laneBH = state.laneBn & ~state.laneBH;
            state.laneBH = state.laneBI ^ state.laneBH;
            state.laneBH = state.laneBH & state.laneCf;
            state.laneBH = state.laneAu ^ state.laneBH;
            state.laneBb = state.laneBH ^ state.laneBb;
            // laneK passes through laneBn, laneBY, laneCf, laneCe and laneAy, and laneCe is then
            // set to its bitwise complement. Neither lane is written again in this method, so on
            // return laneCe is exactly ~laneK: where laneK holds 0101, laneCe holds 1010.
            state.laneK = state.laneBn & state.laneK;
            state.laneK = state.laneBY ^ state.laneK;
            state.laneK = state.laneCf & ~state.laneK;
            state.laneK = state.laneCe ^ state.laneK;
            state.laneK = state.laneK ^ state.laneAy;
            state.laneCe = ~state.laneK;
            // laneBs and laneCl form the same kind of pair. laneBs takes laneCx, laneCf, laneCl
            // and laneU, then laneCl becomes its complement, and neither is written later.
            state.laneBs = state.laneBn & ~state.laneBs;
            state.laneBs = state.laneCx ^ state.laneBs;
            state.laneBs = state.laneCf & ~state.laneBs;
            state.laneBs = state.laneCl ^ state.laneBs;
            state.laneBs = state.laneBs ^ state.laneU;
            state.laneCl = ~state.laneBs;
            state.laneAw = state.laneAw ^ state.laneBn;
            state.laneAa = state.laneAw ^ state.laneAa;
            // laneBR = laneCF ^ (laneBC & laneBR) is XORed into laneBL, which is then forced to 1
            // where laneZ is set. laneBR is then rebuilt as laneBC ^ (laneBe & laneBC), which
            // equals laneBC & ~laneBe.
            state.laneBR = state.laneBC & state.laneBR;
            state.laneBR = state.laneCF ^ state.laneBR;
            state.laneBL = state.laneBR ^ state.laneBL;
            state.laneBL = state.laneZ | state.laneBL;
            state.laneBR = state.laneBe & state.laneBC;
            state.laneBR = state.laneBC ^ state.laneBR;
            state.laneBR = state.laneBR & ~state.laneU;
            state.laneBR = state.laneAP ^ state.laneBR;
            state.laneBR = state.laneCF | state.laneBR;
            state.laneAw = state.laneBe & ~state.laneBC;
            state.laneAw = state.laneAw & ~state.laneU;
            // laneB, read earlier for laneBv, is now rebuilt from laneBC and laneJ and reaches
            // laneZ2 through laneCk and laneBL. laneZ2 & ~laneAe is then stored in both laneBL and
            // laneCk.
            state.laneB = state.laneBC & ~state.laneB;
            state.laneB = state.laneJ ^ state.laneB;
            state.laneCk = state.laneB ^ state.laneCk;
            state.laneBL = state.laneCk ^ state.laneBL;
            state.laneZ2 = state.laneBL ^ state.laneZ2;
            state.laneBL = state.laneZ2 & ~state.laneAe;
            state.laneCk = state.laneZ2 & ~state.laneAe;
            state.laneAv = state.laneBC & ~state.laneAv;
            state.laneAv = state.laneBa ^ state.laneAv;
            state.laneAv = state.laneAv & ~state.laneM;
            state.laneBA = state.laneBC & ~state.laneBA;
            state.laneBA = state.laneAf ^ state.laneBA;
            state.laneAS = state.laneBA ^ state.laneAS;
            state.laneAS = state.laneAS & ~state.laneZ;
            state.laneAS = state.laneCC ^ state.laneAS;
            state.laneAd = state.laneAS ^ state.laneAd;
            // laneAd selects lanes for three more complement pairs: laneBu and laneCs, laneAm and
            // laneAE, and laneAI and laneCw. None of these six is written again, so on return each
            // second lane is the bitwise complement of the first, as with laneK and laneCe. laneAV
            // also passes through laneAd into laneL2.
            state.laneCs = state.laneAd & ~state.laneCs;
            state.laneCs = state.laneCA ^ state.laneCs;
            state.laneBu = state.laneCs ^ state.laneBu;
            state.laneCs = ~state.laneBu;
            state.laneAm = state.laneAd & state.laneAm;
            state.laneAm = state.laneAE ^ state.laneAm;
            state.laneAm = state.laneAm ^ state.laneCF;
            state.laneAE = ~state.laneAm;
            state.laneCw = state.laneAd & ~state.laneCw;
            state.laneCw = state.laneBh ^ state.laneCw;
            state.laneAI = state.laneCw ^ state.laneAI;
            state.laneCw = ~state.laneAI;
            state.laneAV = state.laneAd & state.laneAV;
            state.laneAV = state.laneBM ^ state.laneAV;
            state.laneL2 = state.laneAV ^ state.laneL2;
            // laneAV is reused for laneBC ^ laneBe and then for laneAP | laneBC, which drives
            // laneBM, laneCg and laneI. It keeps laneAP | laneBC until it is narrowed by ~laneBC
            // much further down.
            state.laneAV = state.laneBC ^ state.laneBe;
            state.laneAH = state.laneAV ^ state.laneAH;
            state.laneAV = state.laneAP | state.laneBC;
            state.laneBM = state.laneBe & ~state.laneAV;
            state.laneBM = state.laneCg ^ state.laneBM;
            // laneAV ^ (laneBe & laneAV) equals laneAV & ~laneBe. laneBe & ~laneAV is taken three
            // times, once for laneBM and twice for laneCg, each time with a different partner.
            state.laneCg = state.laneBe & state.laneAV;
            state.laneCg = state.laneAV ^ state.laneCg;
            state.laneCg = state.laneU | state.laneCg;
            state.laneCg = state.laneBM ^ state.laneCg;
            state.laneI = state.laneAV ^ state.laneI;
            state.laneI = state.laneI & ~state.laneCF;
            state.laneI = state.laneCg ^ state.laneI;
            state.laneCg = state.laneBe & ~state.laneAV;
            state.laneCg = state.laneAP ^ state.laneCg;
            state.laneCg = state.laneCg & ~state.laneU;
            state.laneCg = state.laneCy ^ state.laneCg;
            state.laneCc = state.laneCg ^ state.laneCc;
            state.laneCg = state.laneBe & ~state.laneAV;
            state.laneCg = state.laneT2 ^ state.laneCg;
            state.laneCg = state.laneCg & state.laneU;
            state.laneCg = state.laneAP ^ state.laneCg;
            state.laneBR = state.laneCg ^ state.laneBR;
            state.laneBR = state.laneBR | state.laneBK;
            state.laneBR = state.laneI ^ state.laneBR;
            // laneW collects laneBR and, together with laneZ2, laneAe, laneAG and laneN, drives
            // the next block.
            state.laneW = state.laneBR ^ state.laneW;
            state.laneBR = state.laneW & ~state.laneAG;
            // laneW & ~(laneW & ~laneAe) equals laneW & laneAe: laneW = 1100 and laneAe = 1010
            // give laneI = 0100 and then 1000. laneCy and laneBM both get laneZ2 & laneI.
            state.laneI = state.laneW & ~state.laneAe;
            state.laneCg = state.laneW & ~state.laneI;
            state.laneCg = state.laneZ2 & ~state.laneCg;
            state.laneCk = state.laneI ^ state.laneCk;
            state.laneT2 = state.laneI ^ state.laneZ2;
            state.laneCy = state.laneZ2 & state.laneI;
            state.laneBM = state.laneZ2 & state.laneI;
            state.laneBh = state.laneW & ~state.laneAG;
            state.laneBh = state.laneN ^ state.laneBh;
            state.laneCA = state.laneW & ~state.laneN;
            // laneAS = laneW ^ laneN yields two pairs of equal lanes. laneCC and laneAf both get
            // laneAG | laneAS, and laneBA and laneBa both get laneAS & ~laneAG; each lane in a
            // pair is changed differently later.
            state.laneAS = state.laneW ^ state.laneN;
            state.laneCC = state.laneAG | state.laneAS;
            state.laneBA = state.laneAS & ~state.laneAG;
            state.laneAf = state.laneAG | state.laneAS;
            state.laneBa = state.laneAS & ~state.laneAG;
            state.laneB = state.laneZ2 & state.laneW;
            state.laneCx = state.laneZ2 & ~state.laneW;
            state.laneBY = state.laneAG | state.laneW;
            state.laneBY = state.laneAS ^ state.laneBY;
            // (laneN | laneW) & ~laneN equals laneW & ~laneN. laneAS is then reused once more as
            // laneZ2 & laneW.
            state.laneAS = state.laneN | state.laneW;
            state.laneBH = state.laneAG | state.laneAS;
            state.laneAS = state.laneAS & ~state.laneN;
            state.laneAu = state.laneAG | state.laneAS;
            state.laneBH = state.laneAS ^ state.laneBH;
            state.laneAS = state.laneZ2 & state.laneW;
            state.laneBI = state.laneZ2 & ~state.laneW;
            state.laneP = state.laneAe | state.laneW;
            state.laneCh = state.laneP ^ state.laneZ2;
            state.laneCz = state.laneZ2 & ~state.laneP;
            state.laneCz = state.laneAe ^ state.laneCz;
            state.laneCB = state.laneZ2 & ~state.laneP;
            state.laneBL = state.laneP ^ state.laneBL;
            state.laneBL = state.laneAT & ~state.laneBL;
            state.laneP = state.laneZ2 & ~state.laneW;
            state.laneP = state.laneI ^ state.laneP;
            // laneN & ~(laneW & laneN) equals laneN & ~laneW, and laneBO ^ (laneAG | laneBO)
            // equals laneAG & ~laneBO. For laneN = 1010, laneW = 1100 and laneAG = 0011, these are
            // 0010 and 0001.
            state.laneBk = state.laneW & state.laneN;
            state.laneBO = state.laneN & ~state.laneBk;
            state.laneCC = state.laneBO ^ state.laneCC;
            state.laneBa = state.laneBO ^ state.laneBa;
            state.laneAU = state.laneAG | state.laneBO;
            state.laneAU = state.laneBO ^ state.laneAU;
            state.laneBJ = state.laneBk ^ state.laneBJ;
            // laneBk = laneAe & ~laneW is XORed into laneCg, laneAS and laneBM. laneBk | laneW
            // equals laneAe | laneW, the value laneP was first given in this block.
            state.laneBk = state.laneAe & ~state.laneW;
            state.laneBO = state.laneZ2 & ~state.laneBk;
            state.laneCg = state.laneBk ^ state.laneCg;
            state.laneAS = state.laneBk ^ state.laneAS;
            state.laneBM = state.laneBk ^ state.laneBM;
            state.laneBv = state.laneBk | state.laneW;
            state.laneCy = state.laneBv ^ state.laneCy;
            state.laneBO = state.laneBv ^ state.laneBO;
            state.laneBO = state.laneAT & state.laneBO;
            state.laneBv = state.laneZ2 & ~state.laneBk;
            state.laneBv = state.laneBk ^ state.laneBv;
            state.laneAs = state.laneZ2 & state.laneBk;
            state.laneAs = state.laneI ^ state.laneAs;
            state.laneBI = state.laneBk ^ state.laneBI;
            state.laneCb = state.laneBk ^ state.laneZ2;
            state.laneAK = state.laneZ2 & state.laneW;
            state.laneAK = state.laneAe ^ state.laneAK;
            state.laneAJ = state.laneAe ^ state.laneW;
            state.laneJ2 = state.laneZ2 & state.laneAJ;
            state.laneJ2 = state.laneAe ^ state.laneJ2;
            state.laneAO = state.laneAJ ^ state.laneZ2;
            state.laneCx = state.laneAJ ^ state.laneCx;
            state.laneAJ = state.laneN & ~state.laneW;
            state.laneBR = state.laneAJ ^ state.laneBR;
            state.laneAr = state.laneW ^ state.laneAG;
            // (laneAP | laneBC) & ~laneBC equals laneAP & ~laneBC. laneU is rebuilt from it with
            // laneBD, laneCF, laneBX, laneBK and laneCc, and the result goes into laneBl.
            state.laneAV = state.laneAV & ~state.laneBC;
            state.laneU = state.laneU | state.laneAV;
            state.laneU = state.laneBD ^ state.laneU;
            state.laneU = state.laneU & ~state.laneCF;
            // laneBC ^ (laneBe & ~laneBC) equals laneBC | laneBe.
            state.laneBD = state.laneBe & ~state.laneBC;
            state.laneBD = state.laneBC ^ state.laneBD;
            state.laneBX = state.laneBD ^ state.laneBX;
            state.laneU = state.laneBX ^ state.laneU;
            state.laneU = state.laneU & ~state.laneBK;
            state.laneU = state.laneCc ^ state.laneU;
            state.laneBl = state.laneU ^ state.laneBl;
            // laneAL & ~laneBl goes into laneU, laneBD, laneBf and laneT, and laneBl | laneAL goes
            // into both laneBX and laneBo. For laneT, laneAL ^ (laneAL & ~laneBl) equals laneAL &
            // laneBl before laneBi and laneBE are applied.
            state.laneU = state.laneAL & ~state.laneBl;
            state.laneCc = state.laneAL ^ state.laneBl;
            state.laneBX = state.laneBl | state.laneAL;
            state.laneBD = state.laneAL & ~state.laneBl;
            state.laneBo = state.laneBl | state.laneAL;
            state.laneBf = state.laneAL & ~state.laneBl;
            state.laneT = state.laneAL & ~state.laneBl;
            state.laneT = state.laneAL ^ state.laneT;
            state.laneT = state.laneT & state.laneBi;
            state.laneT = state.laneBE & ~state.laneT;
            // laneAA, masked by laneBC and XORed with laneJ, reaches laneL through laneAv together
            // with laneZ and laneCa. The new laneL drives the final block with laneY, laneF,
            // laneO2, laneAt, laneCq and laneAb.
            state.laneAA = state.laneBC & ~state.laneAA;
            state.laneAA = state.laneJ ^ state.laneAA;
            state.laneAv = state.laneAA ^ state.laneAv;
            state.laneAv = state.laneAv | state.laneZ;
            state.laneAv = state.laneCa ^ state.laneAv;
            state.laneL = state.laneAv ^ state.laneL;
            state.laneAv = state.laneAt & ~state.laneL;
            state.laneAv = state.laneY ^ state.laneAv;
            state.laneAv = state.laneO2 | state.laneAv;
            // laneCq ^ (laneCq & ~laneL) equals laneCq & laneL.
            state.laneCa = state.laneCq & ~state.laneL;
            state.laneCa = state.laneCq ^ state.laneCa;
            state.laneAA = state.laneCa & ~state.laneO2;
            // laneCA is masked by laneL, XORed with laneAU and masked by laneY. At this point
            // laneAU still holds laneAG & ~(laneN & ~laneW), because it is rebuilt from laneAQ
            // only further down.
            state.laneCA = state.laneCA & state.laneL;
            state.laneCA = state.laneAU ^ state.laneCA;
            state.laneCA = state.laneY & state.laneCA;
            state.laneJ = state.laneL | state.laneAt;
            state.laneJ = state.laneF ^ state.laneJ;
            state.laneJ = state.laneO2 & ~state.laneJ;
            state.laneBA = state.laneL & ~state.laneBA;
            state.laneBA = state.laneBH ^ state.laneBA;
            state.laneBH = state.laneAX & ~state.laneL;
            // laneY ^ (laneL | laneY) equals laneL & ~laneY: laneL = 1100 and laneY = 1010 give
            // 1110 and then 0100.
            state.laneBV = state.laneL | state.laneY;
            state.laneBV = state.laneY ^ state.laneBV;
            state.laneAA = state.laneBV ^ state.laneAA;
            state.laneBS = state.laneBV ^ state.laneBS;
            state.laneBS = state.laneAb & ~state.laneBS;
            state.laneBS = state.laneAA ^ state.laneBS;
            state.laneBV = state.laneBV & ~state.laneO2;
            // laneO2 & ~(laneL | laneF) is computed three times, into laneBg, laneB2 and laneAA.
            // laneAA is both its input and its last target, and laneBg and laneB2 are XORed with
            // different partners.
            state.laneAA = state.laneL | state.laneF;
            state.laneBg = state.laneO2 & ~state.laneAA;
            state.laneBg = state.laneAX ^ state.laneBg;
            state.laneBg = state.laneAb & state.laneBg;
            state.laneB2 = state.laneO2 & ~state.laneAA;
            state.laneB2 = state.laneBH ^ state.laneB2;
            state.laneBg = state.laneB2 ^ state.laneBg;
            state.laneAA = state.laneO2 & ~state.laneAA;
            state.laneAA = state.laneY ^ state.laneAA;
            state.laneAA = state.laneAb & ~state.laneAA;
            state.laneAq = state.laneL | state.laneAq;
            state.laneAq = state.laneAt ^ state.laneAq;
            state.laneBx = state.laneAq ^ state.laneBx;
            state.laneAA = state.laneBx ^ state.laneAA;
            state.laneBx = state.laneCt ^ state.laneL;
            state.laneBV = state.laneBx ^ state.laneBV;
            state.laneCC = state.laneCC & ~state.laneL;
            state.laneCC = state.laneAU ^ state.laneCC;
            state.laneCC = state.laneY & ~state.laneCC;
            state.laneAU = state.laneAQ & ~state.laneL;
            state.laneAU = state.laneCq ^ state.laneAU;
            state.laneAY = state.laneAU ^ state.laneAY;
            state.laneAY = state.laneAb & state.laneAY;
            state.laneAv = state.laneAU ^ state.laneAv;
            state.laneAQ = state.laneAQ & ~state.laneL;
            state.laneAQ = state.laneO2 & ~state.laneAQ;
            state.laneAQ = state.laneBx ^ state.laneAQ;
            state.laneBh = state.laneL & state.laneBh;
            state.laneBh = state.laneAr ^ state.laneBh;
            state.laneAr = state.laneO2 | state.laneL;
            state.laneAY = state.laneAr ^ state.laneAY;
            // laneAJ still holds laneN & ~laneW when it is read for laneAf and for itself. laneAJ
            // finishes as laneBA ^ (laneY & ~(laneAu ^ (laneL & laneAJ))).
            state.laneAf = state.laneL | state.laneAf;
            state.laneAf = state.laneAJ ^ state.laneAf;
            state.laneAf = state.laneY & state.laneAf;
            state.laneAf = state.laneBh ^ state.laneAf;
            state.laneAJ = state.laneL & state.laneAJ;
            state.laneAJ = state.laneAu ^ state.laneAJ;
            state.laneAJ = state.laneY & ~state.laneAJ;
            state.laneAJ = state.laneBA ^ state.laneAJ;
            state.laneBA = state.laneCq & ~state.laneL;
            state.laneBA = state.laneCt ^ state.laneBA;
            state.laneBA = state.laneBA & ~state.laneO2;
            state.laneBA = state.laneCa ^ state.laneBA;
            state.laneBA = state.laneAb & ~state.laneBA;
            state.laneBR = state.laneL & state.laneBR;
            state.laneBR = state.laneBY ^ state.laneBR;
            state.laneCC = state.laneBR ^ state.laneCC;
            state.laneBa = state.laneL & ~state.laneBa;
            state.laneBa = state.laneBJ ^ state.laneBa;
            state.laneCA = state.laneBa ^ state.laneCA;
            state.laneBa = state.laneAt & ~state.laneL;
            state.laneBa = state.laneAX ^ state.laneBa;
            state.laneBa = state.laneBa & ~state.laneO2;
            state.laneBa = state.laneBx ^ state.laneBa;
            state.laneBA = state.laneBa ^ state.laneBA;
            state.laneCt = state.laneL | state.laneCt;
            state.laneCt = state.laneAt ^ state.laneCt;
            state.laneJ = state.laneCt ^ state.laneJ;
            state.laneJ = state.laneAb & ~state.laneJ;
            state.laneJ = state.laneBV ^ state.laneJ;
            // laneF ^ (laneF & ~laneL) equals laneF & laneL. The value is cleared where laneO2 is
            // set, XORed with laneL and masked by laneAb.
            state.laneBV = state.laneF & ~state.laneL;
            state.laneBV = state.laneF ^ state.laneBV;
            state.laneBV = state.laneBV & ~state.laneO2;
            state.laneBV = state.laneL ^ state.laneBV;
            state.laneBV = state.laneAb & state.laneBV;
            state.laneBV = state.laneAv ^ state.laneBV;
            // laneCq keeps only bits where laneL is 0 and laneO2 is 1: laneCq = 1111, laneL = 1100
            // and laneO2 = 1010 give 0010.
            state.laneCq = state.laneCq & ~state.laneL;
            state.laneCq = state.laneCq & state.laneO2;
            state.laneCq = state.laneAb & ~state.laneCq;
            state.laneCq = state.laneAQ ^ state.laneCq;
            // laneAQ = laneBe & laneAP & ~laneBC is XORed into both laneCD and laneAw. laneCD then
            // takes laneAw and is folded into laneA.
            state.laneAQ = state.laneAP & ~state.laneBC;
            state.laneAQ = state.laneBe & state.laneAQ;
            state.laneCD = state.laneAQ ^ state.laneCD;
            state.laneCD = state.laneCF | state.laneCD;
            state.laneCD = state.laneAV ^ state.laneCD;
            state.laneCD = state.laneCD & ~state.laneBK;
            state.laneAw = state.laneAQ ^ state.laneAw;
            state.laneAw = state.laneCF | state.laneAw;
            state.laneAw = state.laneAH ^ state.laneAw;
            state.laneCD = state.laneAw ^ state.laneCD;
            state.laneA = state.laneCD ^ state.laneA;
            // This last step rewrites laneAN from the laneBY ^ laneW it has held since the middle
            // of the method. laneR2 is never written here, so it contributes its entry value. For
            // laneR2 = 1100 and laneAN = 1010 the result is 0100.
            state.laneAN = state.laneR2 & ~state.laneAN;
        }
}
