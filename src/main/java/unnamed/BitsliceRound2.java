/*
 * Evaluates one long, fixed, straight-line run of boolean logic over the fields of a shared
 * CipherState, using only AND, OR, XOR and AND-NOT. Because Java applies these operators to every
 * bit of a word separately, each bit position of the fields is its own evaluation of the same
 * logic. BitsliceRound2 keeps only the CipherState reference it was built with and ignores the
 * byte arrays of the BlockTransform call, so its whole effect is the field values it leaves
 * behind. Most fields double as scratch registers that are overwritten right after their last
 * read. Others are updated by XORing a new term into their previous contents. The steps therefore
 * only give the intended values in exactly the written order.
 */
package unnamed;

final class BitsliceRound2 implements BlockTransform {

    /**
     * The only object processBlock reads or writes. It is never replaced after construction, so every
     * result lands in the CipherState the caller passed in, and anything else holding that same
     * object sees the updated fields once processBlock returns.
     */
    private final CipherState state;

    /**
     * The reference is stored without a null check. A null state only shows up as a
     * NullPointerException at the first field access in processBlock.
     */
    BitsliceRound2(CipherState state) {
        this.state = state;
    }

    // Evaluates this stage of the bitsliced boolean circuit in place on the shared state; the arrays are not read here.
    @Override
    public final void processBlock(byte[] in, byte[] out) {
        // aD, aF, bK and ci are read with whatever values the state held on entry. The first three
        // are combined here into a single term and then become free for reuse as scratch below.
        state.aF = state.aD ^ state.aF;
        // x & ~y keeps the bits set in x and clear in y. For example, ci = 1100 and aF = 1010 give
        // 0100.
        state.aF = state.ci & ~state.aF;
        state.aF = state.bK ^ state.aF;
        // F is updated by XOR, so its entry value stays mixed into the new one. The long run of
        // F-based combinations that follows reads this new F.
        state.F = state.aF ^ state.F;
        // This p | F value stays in aF untouched until it is XORed with cw and folded into aD much
        // further down. Any new write to aF placed between here and there would change that later
        // result.
        state.aF = state.p | state.F;
        // bK briefly holds al | F for the two reads that build bX and cw. bK is reassigned a few
        // steps later, so both reads must stay ahead of that reassignment.
        state.bK = state.al | state.F;
        state.aD = state.F & state.al;
        state.s = state.N & state.aD;
        state.bZ = state.al ^ state.F;
        state.bX = state.N & ~state.bZ;
        state.bX = state.bK ^ state.bX;
        state.W = state.N & state.bZ;
        // Together with the previous step this equals bZ & ~N. With bZ = 1 and N = 1 the AND gives
        // 1 and the XOR clears it. With bZ = 1 and N = 0 the AND gives 0 and bZ passes through.
        state.W = state.bZ ^ state.W;
        state.ce = state.N & ~state.bZ;
        state.aR = state.bZ ^ state.N;
        state.ag = state.N & ~state.F;
        state.cw = state.N & state.F;
        state.cw = state.bK ^ state.cw;
        // Overwrites the al | F value. This is why the reads into bX and cw above have to come
        // first.
        state.bK = state.N & state.F;
        // Leaves bK as (N & F) ^ (F & al). No other write touches bK until the ad block, where
        // this value is masked by ad and merged with bX.
        state.bK = state.aD ^ state.bK;
        // F & p is held in aD until h is recomputed. It then becomes h & ~(F & p) and survives,
        // unchanged, until it is XORed with aF.
        state.aD = state.F & state.p;
        state.cx = state.al & ~state.F;
        state.cy = state.N & ~state.cx;
        state.cz = state.cx | state.F;
        state.cA = state.N & state.cz;
        state.cA = state.cx ^ state.cA;
        // bR absorbs cx | F by XOR, keeping its entry value mixed in. It is then read three times
        // in the ad block.
        state.bR = state.cz ^ state.bR;
        state.cz = state.N & state.cz;
        state.cz = state.bZ ^ state.cz;
        state.cx = state.N & ~state.cx;
        // bZ is reused for (N & F) ^ al only after its last reads as al ^ F, which fed bX, W, ce,
        // aR and cz. Moving this reassignment up would silently change all of those.
        state.bZ = state.N & state.F;
        state.bZ = state.al ^ state.bZ;
        state.cB = state.N & ~state.F;
        state.cC = state.F & ~state.al;
        // With cC = F & ~al, this reduces to F & al. For example, F = 1 and al = 0 give cC = 1 and
        // cD = 0, while F = 1 and al = 1 give cC = 0 and cD = 1.
        state.cD = state.F & ~state.cC;
        state.cy = state.cD ^ state.cy;
        // aH absorbs F & al here. It is later masked by the updated V and merged with cx before
        // being folded into aI.
        state.aH = state.cD ^ state.aH;
        state.cD = state.N & ~state.cC;
        state.cD = state.cC ^ state.cD;
        state.cB = state.cC ^ state.cB;
        state.cE = state.N & ~state.cC;
        state.cE = state.F ^ state.cE;
        state.cF = state.cC ^ state.N;
        // y is read with its entry value. y itself is only updated near the end of the method,
        // from bp, so moving that update above this step would change bP and everything derived
        // from it.
        state.bP = state.y ^ state.bP;
        state.cG = state.bP & state.bT;
        state.cG = state.ak ^ state.cG;
        state.cG = state.O & ~state.cG;
        state.cG = state.co ^ state.cG;
        state.bd = state.cG ^ state.bd;
        // L picks up the new bd. From here L serves as the mask paired with h and aj in the
        // combinations that follow.
        state.L = state.bd ^ state.L;
        state.bq = state.bP ^ state.bq;
        state.bq = state.O & ~state.bq;
        state.bq = state.az ^ state.bq;
        state.bq = state.bq & ~state.G;
        state.z = state.bP ^ state.z;
        state.aZ = state.z ^ state.aZ;
        state.bq = state.aZ ^ state.bq;
        state.aL = state.bq ^ state.aL;
        // Clears from a the bits that are set in the entry value of bz. bz is updated only after
        // the ad block, and the reads of bz in the bn block see that new value.
        state.a = state.a & ~state.bz;
        state.cn = state.a ^ state.cn;
        state.bf = state.cn ^ state.bf;
        state.bf = state.ax & ~state.bf;
        state.bf = state.q ^ state.bf;
        // Q is updated twice in this method. Every read between here and the second update, in the
        // bn block, sees this intermediate value.
        state.Q = state.bf ^ state.Q;
        // bf is repurposed to hold bW ^ Q, which is read once more when ck is built.
        state.bf = state.bW ^ state.Q;
        state.aC = state.Q & ~state.aC;
        state.bL = state.Q & state.bL;
        state.bL = state.bV ^ state.bL;
        state.bL = state.A & ~state.bL;
        state.bV = state.Q & ~state.I;
        state.bV = state.n ^ state.bV;
        state.bV = state.A & state.bV;
        // Reads Y as it was on entry. Y is only recomputed after x and G are formed, and the late
        // reads of Y in the Q and A combinations see that new value.
        state.n = state.Q & state.Y;
        state.n = state.ah ^ state.n;
        state.bO = state.Q & state.bO;
        state.bO = state.A & state.bO;
        state.bO = state.aC ^ state.bO;
        // bu still has its entry value here, as it does in the other bu masks up to the av chain.
        // bu is replaced only after the ad block, so these steps must stay ahead of that update.
        state.bO = state.bu | state.bO;
        state.aA = state.Q & state.aA;
        state.aA = state.bI ^ state.aA;
        state.B = state.Q & state.B;
        state.B = state.A & ~state.B;
        state.cj = state.Q & ~state.cj;
        state.cj = state.bW ^ state.cj;
        state.cj = state.A & ~state.cj;
        state.cj = state.aA ^ state.cj;
        state.cj = state.bu | state.cj;
        state.aa = state.Q & ~state.aa;
        state.aa = state.bH ^ state.aa;
        state.bL = state.aa ^ state.bL;
        state.cj = state.bL ^ state.cj;
        // h takes in the chain built from aa, bL and cj. The fresh h is immediately paired with L,
        // with the saved F & p, and later with aj.
        state.h = state.cj ^ state.h;
        // Produces h & ~(F & p) from the value saved in aD during the opening block.
        state.aD = state.h & ~state.aD;
        state.cj = state.h & ~state.L;
        state.bL = state.L | state.h;
        // (L | h) & ~L reduces to h & ~L, the same bits as cj two steps above. L = 0, h = 1 gives
        // 1 in both, and any bit with L = 1 gives 0 in both. The two copies are later changed
        // separately.
        state.aa = state.bL & ~state.L;
        state.bH = state.h & state.L;
        state.aA = state.L & ~state.h;
        state.aB = state.Q & state.aB;
        state.aB = state.bc ^ state.aB;
        state.bV = state.aB ^ state.bV;
        state.bV = state.bu | state.bV;
        state.bg = state.Q & ~state.bg;
        state.bg = state.bm ^ state.bg;
        state.bg = state.A & state.bg;
        state.bg = state.n ^ state.bg;
        state.bV = state.bg ^ state.bV;
        state.V = state.bV ^ state.V;
        // V is now updated, so this masks the earlier aH term by the new V. V also gates several
        // of the ad-block terms.
        state.aH = state.V & ~state.aH;
        state.ck = state.Q & state.ck;
        state.ck = state.J ^ state.ck;
        state.ck = state.A & state.ck;
        state.ck = state.bf ^ state.ck;
        state.bM = state.Q & ~state.bM;
        state.bM = state.bo ^ state.bM;
        state.av = state.Q & ~state.av;
        state.av = state.ar ^ state.av;
        state.av = state.A & ~state.av;
        state.av = state.bM ^ state.av;
        state.av = state.av & ~state.bu;
        state.av = state.ck ^ state.av;
        state.cf = state.av ^ state.cf;
        // av is reused to hold cf | bE. That value stays in av untouched until it is XORed with bR
        // in the bn block.
        state.av = state.cf | state.bE;
        state.d = state.d & ~state.Q;
        state.d = state.bI ^ state.d;
        state.B = state.d ^ state.B;
        state.bO = state.B ^ state.bO;
        state.v = state.bO ^ state.v;
        // a here is the value from the start of the block, with bz's entry bits cleared. a is only
        // overwritten later, in the S block.
        state.t = state.t & ~state.a;
        state.t = state.bn & ~state.t;
        state.t = state.bB ^ state.t;
        state.by = state.t ^ state.by;
        // First of two updates to M. The long run of M-based terms below all read this
        // intermediate M. The second update comes only after the bn block.
        state.M = state.by ^ state.M;
        state.by = state.M & ~state.ao;
        state.by = state.R ^ state.by;
        // t must take by & ~ac before the next step overwrites by with ac | by. Both values derive
        // from the same (M & ~ao) ^ R.
        state.t = state.by & ~state.ac;
        state.by = state.ac | state.by;
        state.bB = state.cb ^ state.M;
        state.bO = state.bB & ~state.ac;
        state.bh = state.bB ^ state.bh;
        state.B = state.bv ^ state.M;
        state.B = state.B & ~state.ac;
        state.d = state.M & state.ci;
        state.d = state.R ^ state.d;
        state.aK = state.aK | state.M;
        // aK = (aK | M) ^ r, with r still at its entry value. r is reassigned to aq | M just
        // below.
        state.aK = state.r ^ state.aK;
        state.bN = state.M | state.bN;
        state.bN = state.ba ^ state.bN;
        state.bN = state.bC | state.bN;
        state.ba = state.af ^ state.M;
        state.aW = state.ba ^ state.aW;
        state.ba = state.M & ~state.ci;
        state.ba = state.cb ^ state.ba;
        state.aM = state.aM | state.M;
        state.aM = state.aS ^ state.aM;
        state.r = state.aq | state.M;
        state.r = state.bC | state.r;
        state.bI = state.M & state.R;
        state.ck = state.bI & ~state.ac;
        state.bM = state.M & state.E;
        state.bM = state.E ^ state.bM;
        state.bO = state.bM ^ state.bO;
        state.bM = state.M & ~state.aN;
        state.bM = state.R ^ state.bM;
        state.t = state.bM ^ state.t;
        state.t = state.ay | state.t;
        state.bQ = state.M & state.bQ;
        state.bQ = state.bw ^ state.bQ;
        // bD is read with its entry value. It is overwritten later as M & ~bD, and that chain
        // becomes the value XORed into ad.
        state.bM = state.bD & ~state.M;
        state.bM = state.aO ^ state.bM;
        state.bM = state.bM & ~state.bC;
        state.bM = state.bj ^ state.bM;
        state.bM = state.ae & ~state.bM;
        state.bM = state.aW ^ state.bM;
        state.bi = state.bM ^ state.bi;
        state.bM = state.M & state.E;
        state.bM = state.bM & ~state.ac;
        state.aW = state.M & ~state.E;
        state.aW = state.R ^ state.aW;
        state.aW = state.aW & ~state.ac;
        state.aW = state.ba ^ state.aW;
        // ay still has its entry value in this and the other ay masks of this block. ay is only
        // updated from cr after the bn block.
        state.aW = state.aW & ~state.ay;
        state.aW = state.d ^ state.aW;
        // U only ever appears as an OR or AND-NOT mask in this method, never as a target, so its
        // entry value governs every step that reads it.
        state.aW = state.U | state.aW;
        state.d = state.M & state.bw;
        state.r = state.d ^ state.r;
        state.r = state.ae & state.r;
        state.d = state.M & ~state.ci;
        state.d = state.bJ ^ state.d;
        // ba = ac | d is read only once, into ck. ba is reused after the ad block, so no read of
        // this value may move past that reassignment.
        state.ba = state.ac | state.d;
        state.bM = state.d ^ state.bM;
        state.bU = state.bU | state.M;
        state.bU = state.aJ ^ state.bU;
        state.bU = state.bU & ~state.bC;
        state.bU = state.aK ^ state.bU;
        state.aK = state.M & state.ci;
        state.aK = state.bJ ^ state.aK;
        state.B = state.aK ^ state.B;
        state.B = state.ay | state.B;
        state.B = state.bO ^ state.B;
        state.B = state.B | state.U;
        state.bO = state.M & state.cb;
        state.bO = state.bJ ^ state.bO;
        state.an = state.M & state.an;
        state.an = state.as ^ state.an;
        state.bN = state.an ^ state.bN;
        state.an = state.M & ~state.bJ;
        state.an = state.cb ^ state.an;
        state.bS = state.an ^ state.bS;
        state.ck = state.an ^ state.ck;
        state.ck = state.ck & ~state.ay;
        state.af = state.af | state.M;
        state.af = state.as ^ state.af;
        state.af = state.bC | state.af;
        state.af = state.aM ^ state.af;
        state.af = state.ae & state.af;
        state.af = state.bN ^ state.af;
        state.Z = state.af ^ state.Z;
        state.af = state.M & state.E;
        state.af = state.aN ^ state.af;
        // ac is still its entry value here and in every earlier ac mask. ac is updated from au
        // only after G and Y are formed.
        state.aN = state.ac & ~state.af;
        state.aN = state.an ^ state.aN;
        state.aN = state.aN & ~state.ay;
        state.aN = state.bM ^ state.aN;
        state.aN = state.U | state.aN;
        state.af = state.ac | state.af;
        state.af = state.bI ^ state.af;
        state.af = state.ay | state.af;
        state.af = state.bS ^ state.af;
        state.af = state.af & ~state.U;
        state.bS = state.M & ~state.ao;
        state.bS = state.ac | state.bS;
        state.bS = state.bO ^ state.bS;
        state.t = state.bS ^ state.t;
        state.aW = state.t ^ state.aW;
        // j is updated, and aW is reused at once for j ^ bE. The bl block near the end reads j
        // again.
        state.j = state.aW ^ state.j;
        state.aW = state.j ^ state.bE;
        state.t = state.aW & ~state.al;
        state.bS = state.bE & ~state.j;
        state.bO = state.bS & state.al;
        // Computes the same bits as bS two steps above. The copy in bS feeds bO and a later bM
        // term, while bI is XORed with bl in the bl block.
        state.bI = state.bE & ~state.j;
        state.bM = state.bE & state.j;
        state.bM = state.j ^ state.bM;
        state.t = state.bM ^ state.t;
        state.t = state.aL & ~state.t;
        state.bD = state.M & ~state.bD;
        state.bD = state.bw ^ state.bD;
        state.bD = state.bC | state.bD;
        state.bD = state.bQ ^ state.bD;
        state.bD = state.ae & ~state.bD;
        state.bD = state.bU ^ state.bD;
        // ad is updated. Every step of the following block masks or ORs earlier opening-block
        // terms with this new ad.
        state.ad = state.bD ^ state.ad;
        // bK here still holds the opening-block value (N & F) ^ (F & al). It is masked by ad,
        // merged with bX, then masked by V.
        state.bK = state.bK & state.ad;
        state.bK = state.bX ^ state.bK;
        state.bK = state.V & ~state.bK;
        state.cx = state.ad | state.cx;
        state.cx = state.bX ^ state.cx;
        state.aH = state.cx ^ state.aH;
        state.ag = state.ag & ~state.ad;
        state.ag = state.bR ^ state.ag;
        state.ag = state.V & state.ag;
        state.cx = state.cy & state.ad;
        state.cx = state.ce ^ state.cx;
        state.bK = state.cx ^ state.bK;
        state.bK = state.aL & ~state.bK;
        state.bK = state.aH ^ state.bK;
        // aI absorbs the combined aH, cx and aL chain. aI then acts as a mask in the y block near
        // the end.
        state.aI = state.bK ^ state.aI;
        state.bK = state.ad & state.bR;
        state.bK = state.al ^ state.bK;
        state.cF = state.ad & ~state.cF;
        state.cF = state.i ^ state.cF;
        state.cF = state.V & ~state.cF;
        state.cC = state.cC & state.ad;
        state.cC = state.cA ^ state.cC;
        state.cC = state.V & ~state.cC;
        state.cC = state.bK ^ state.cC;
        state.bK = state.cB & state.ad;
        state.bK = state.cD ^ state.bK;
        state.bK = state.V & state.bK;
        state.cD = state.ad | state.al;
        state.cD = state.aR ^ state.cD;
        state.cA = state.ad & ~state.aR;
        state.cA = state.bZ ^ state.cA;
        state.cA = state.V & state.cA;
        state.cA = state.cD ^ state.cA;
        state.cE = state.cE & ~state.ad;
        state.cE = state.bR ^ state.cE;
        state.cy = state.ad & ~state.cy;
        state.cy = state.al ^ state.cy;
        state.cF = state.cy ^ state.cF;
        state.cF = state.aL & ~state.cF;
        state.cF = state.cA ^ state.cF;
        // ae is still its entry value here. ae is first reassigned in the bn block, so moving that
        // write earlier would change cF.
        state.cF = state.cF ^ state.ae;
        state.cw = state.ad & ~state.cw;
        state.cw = state.aR ^ state.cw;
        state.ag = state.cw ^ state.ag;
        state.s = state.s & state.ad;
        state.s = state.W ^ state.s;
        state.bK = state.s ^ state.bK;
        state.bK = state.aL & ~state.bK;
        state.bK = state.cC ^ state.bK;
        // k takes the chain built from s, bK and cC. k is not read again in this method.
        state.k = state.bK ^ state.k;
        state.cB = state.cB & state.ad;
        state.cB = state.cz ^ state.cB;
        state.cB = state.V & ~state.cB;
        state.cB = state.cE ^ state.cB;
        state.cB = state.aL & state.cB;
        state.cB = state.ag ^ state.cB;
        // From here on bu holds its new value. The late masks by bu in the Q, A and e combinations
        // at the end read it.
        state.bu = state.cB ^ state.bu;
        state.aS = state.M & ~state.aS;
        state.aS = state.aq ^ state.aS;
        state.aS = state.aS & ~state.bC;
        state.aq = state.M & ~state.E;
        state.aq = state.bJ ^ state.aq;
        state.aq = state.aq & state.ac;
        state.aq = state.bB ^ state.aq;
        state.bB = state.M & ~state.ci;
        state.bB = state.bv ^ state.bB;
        state.ba = state.bB ^ state.ba;
        state.ck = state.ba ^ state.ck;
        state.af = state.ck ^ state.af;
        // bz is updated. The bz reads earlier in the method used its entry value, and those in the
        // bn block use this one.
        state.bz = state.af ^ state.bz;
        state.bv = state.M & state.bv;
        state.bv = state.E ^ state.bv;
        state.bv = state.ac | state.bv;
        state.bv = state.d ^ state.bv;
        state.bv = state.bv & ~state.ay;
        state.bv = state.aq ^ state.bv;
        state.aN = state.bv ^ state.aN;
        state.br = state.aN ^ state.br;
        state.aN = state.br | state.H;
        state.bv = state.bY & ~state.br;
        state.ao = state.M & ~state.ao;
        state.ao = state.bx ^ state.ao;
        state.by = state.ao ^ state.by;
        state.by = state.ay | state.by;
        state.by = state.bh ^ state.by;
        state.B = state.by ^ state.B;
        // aj is updated, and the steps that follow pair it with h, L, F and p. Several of the
        // intermediate names, such as aa and bH, still hold their earlier h and L forms at this
        // point.
        state.aj = state.B ^ state.aj;
        state.B = state.aj & ~state.h;
        state.by = state.aj & state.h;
        state.by = state.L ^ state.by;
        state.bh = state.aj & state.bH;
        state.ao = state.aj & state.h;
        state.ao = state.bL ^ state.ao;
        state.bx = state.F & ~state.aj;
        state.aq = state.aj & ~state.p;
        state.d = state.aj & state.aA;
        state.d = state.bH ^ state.d;
        state.af = state.aj & ~state.h;
        state.af = state.bH ^ state.af;
        state.ck = state.aj & ~state.L;
        state.ck = state.bL ^ state.ck;
        state.ba = state.aa ^ state.aj;
        state.bB = state.aj | state.F;
        // With bB = aj | F this yields aj & ~F. For example, aj = 1 and F = 0 keep 1, while F = 1
        // always gives 0. bJ keeps this value until it is XORed with x.
        state.bJ = state.bB & ~state.F;
        state.cB = state.p | state.bB;
        state.ag = state.bB & ~state.p;
        state.cE = state.aj & state.F;
        // cE = aj & F, so cz becomes F & ~aj. The next two steps then split that term by p.
        state.cz = state.F & ~state.cE;
        state.bK = state.cz & ~state.p;
        state.cC = state.p | state.cz;
        state.s = state.bL ^ state.aj;
        state.W = state.aj & state.h;
        state.cw = state.aj ^ state.F;
        state.aR = state.aj & ~state.bH;
        state.aR = state.h ^ state.aR;
        state.aa = state.aj & ~state.aa;
        state.aa = state.L ^ state.aa;
        state.cA = state.aj & state.aA;
        state.cA = state.h ^ state.cA;
        state.cy = state.aj & ~state.F;
        state.cy = state.cy & ~state.p;
        state.bR = state.aj & state.cj;
        state.bR = state.bH ^ state.bR;
        state.cD = state.aj & state.h;
        state.cD = state.bH ^ state.cD;
        state.bH = state.M & ~state.E;
        state.bH = state.bj ^ state.bH;
        state.aS = state.bH ^ state.aS;
        state.r = state.aS ^ state.r;
        // D is updated. The following steps use it mainly as an AND-NOT mask with ab, and then
        // merge the results into c, cd and e.
        state.D = state.r ^ state.D;
        state.r = state.D & ~state.h;
        state.r = state.by ^ state.r;
        state.cA = state.cA & ~state.D;
        state.cA = state.s ^ state.cA;
        state.s = state.bh & ~state.D;
        state.s = state.L ^ state.s;
        state.s = state.s & ~state.ab;
        state.bR = state.bR & ~state.D;
        state.bR = state.W ^ state.bR;
        state.bL = state.bL | state.D;
        state.bL = state.ao ^ state.bL;
        state.bL = state.bL & ~state.ab;
        state.ao = state.cD & ~state.D;
        state.ao = state.aA ^ state.ao;
        state.ao = state.ao & ~state.ab;
        state.aA = state.cj & ~state.D;
        state.aA = state.cD ^ state.aA;
        state.aA = state.aA & ~state.ab;
        state.aA = state.bR ^ state.aA;
        // T masks the combined aA term. aA is rebuilt twice before it is folded into w.
        state.aA = state.T & ~state.aA;
        state.bR = state.D & ~state.h;
        state.bR = state.cj ^ state.bR;
        state.cj = state.d & ~state.D;
        state.cj = state.aa ^ state.cj;
        state.ao = state.cj ^ state.ao;
        state.ao = state.T & ~state.ao;
        state.cj = state.v & ~state.D;
        state.aa = state.D | state.ba;
        state.aa = state.aa & ~state.ab;
        state.ck = state.ck | state.D;
        state.ck = state.af ^ state.ck;
        state.ck = state.ab | state.ck;
        state.ck = state.r ^ state.ck;
        state.aA = state.ck ^ state.aA;
        // c absorbs the ck and aA chain. c is not read again in this method.
        state.c = state.aA ^ state.c;
        state.aA = state.D & state.B;
        state.aA = state.aA & ~state.ab;
        state.aA = state.bR ^ state.aA;
        state.aA = state.T & ~state.aA;
        state.bR = state.aR & ~state.D;
        state.bR = state.by ^ state.bR;
        state.aa = state.bR ^ state.aa;
        state.ao = state.aa ^ state.ao;
        // cd absorbs ao. It later serves as the mask paired with G and ay.
        state.cd = state.ao ^ state.cd;
        state.bh = state.D & ~state.bh;
        state.bh = state.aR ^ state.bh;
        state.s = state.bh ^ state.s;
        state.ba = state.D & ~state.ba;
        state.ba = state.by ^ state.ba;
        state.bL = state.ba ^ state.bL;
        state.bL = state.T & ~state.bL;
        state.bL = state.s ^ state.bL;
        // e is updated. It is paired with Y right after Y's update, and again in the A-driven
        // block at the end.
        state.e = state.bL ^ state.e;
        state.B = state.D & state.B;
        state.B = state.d ^ state.B;
        state.B = state.ab | state.B;
        state.B = state.cA ^ state.B;
        state.aA = state.B ^ state.aA;
        // w is updated. The next steps build all the two-input combinations of w and cF that the o
        // block reads later.
        state.w = state.aA ^ state.w;
        state.aA = state.cF | state.w;
        state.B = state.cF ^ state.w;
        state.cA = state.cF & ~state.w;
        state.d = state.cA | state.w;
        state.bL = state.w & ~state.cF;
        // With bL = w & ~cF this gives w & cF, the same bits as ba. For example, w = 1 and cF = 1
        // give bL = 0 and s = 1, while w = 1 and cF = 0 give bL = 1 and s = 0.
        state.s = state.w & ~state.bL;
        state.ba = state.w & state.cF;
        state.at = state.a ^ state.at;
        state.bk = state.at ^ state.bk;
        state.bk = state.bn & ~state.bk;
        state.bk = state.aQ ^ state.bk;
        state.aY = state.bk ^ state.aY;
        // S is updated. The reads into aP and bs, near the y block, are its last uses before S is
        // reused as scratch in the bl block.
        state.S = state.aY ^ state.S;
        state.aY = state.S & ~state.bC;
        state.bk = state.aY & ~state.bs;
        // Leaves aY equal to bk; both now hold S & ~bC & ~bs. aY is then changed separately.
        state.aY = state.aY & ~state.bs;
        state.aQ = state.bC | state.S;
        state.at = state.bs | state.aQ;
        state.at = state.aQ ^ state.at;
        state.aE = state.at ^ state.aE;
        // K still has its entry value in this and the other K masks of this block. K is only
        // updated from ae after the bn block.
        state.aE = state.K | state.aE;
        state.at = state.aQ & ~state.bC;
        state.at = state.bs | state.at;
        state.aY = state.aQ ^ state.aY;
        state.aY = state.ae & ~state.aY;
        state.aY = state.bC ^ state.aY;
        state.cg = state.aY ^ state.cg;
        state.cg = state.be | state.cg;
        // aY is free to be reassigned here because both copies of its previous value have already
        // been consumed.
        state.aY = state.bC & ~state.S;
        state.aV = state.aY ^ state.aV;
        state.aV = state.ae & state.aV;
        state.aE = state.aV ^ state.aE;
        state.aE = state.aE & ~state.be;
        state.aV = state.aY & ~state.bs;
        state.aV = state.aV & ~state.ae;
        state.aV = state.K | state.aV;
        state.aY = state.aY & ~state.bs;
        state.aY = state.aQ ^ state.aY;
        state.aX = state.aY ^ state.aX;
        state.aX = state.K | state.aX;
        state.aY = state.S ^ state.bC;
        state.a = state.bs | state.aY;
        state.a = state.aQ ^ state.a;
        state.by = state.ae & ~state.a;
        state.bk = state.aY ^ state.bk;
        state.bk = state.ae | state.bk;
        state.bh = state.S & state.bC;
        state.au = state.bh ^ state.au;
        state.au = state.K | state.au;
        state.aR = state.bh & ~state.bs;
        state.aR = state.aQ ^ state.aR;
        state.aR = state.K | state.aR;
        state.ao = state.bs | state.bh;
        state.ao = state.bh ^ state.ao;
        state.ch = state.ao ^ state.ch;
        state.ch = state.K | state.ch;
        state.ao = state.bh & state.ae;
        state.aa = state.bs | state.bh;
        state.aa = state.aY ^ state.aa;
        state.ao = state.aa ^ state.ao;
        state.aV = state.ao ^ state.aV;
        state.ao = state.bC & ~state.bh;
        state.aa = state.bs | state.ao;
        state.aa = state.ae & ~state.aa;
        state.bR = state.bs | state.ao;
        state.bR = state.aQ ^ state.bR;
        state.aa = state.bR ^ state.aa;
        state.aR = state.aa ^ state.aR;
        state.aR = state.aR & ~state.be;
        state.at = state.ao ^ state.at;
        state.ca = state.at ^ state.ca;
        state.au = state.ca ^ state.au;
        state.cg = state.au ^ state.cg;
        // x is updated, and then combined with aj, bB, cw and cE from the aj block to build ag,
        // aq, au and bK.
        state.x = state.cg ^ state.x;
        // bJ here is aj & ~F from the aj block. cg feeds both au and the later cw chain that is
        // folded into ca.
        state.cg = state.bJ ^ state.x;
        state.au = state.p | state.cg;
        state.ca = state.cg & state.p;
        state.ca = state.cg ^ state.ca;
        state.ca = state.h & ~state.ca;
        state.cg = state.x & ~state.cE;
        state.cg = state.bB ^ state.cg;
        state.aq = state.cg ^ state.aq;
        state.aq = state.h & ~state.aq;
        state.ao = state.x & state.cw;
        state.ao = state.bB ^ state.ao;
        state.ao = state.p | state.ao;
        state.aa = state.x & ~state.bB;
        state.aa = state.bx ^ state.aa;
        state.au = state.aa ^ state.au;
        state.au = state.h & ~state.au;
        state.aa = state.x & state.aj;
        state.ao = state.aa ^ state.ao;
        state.au = state.ao ^ state.au;
        state.au = state.N & state.au;
        state.ao = state.x & ~state.cE;
        state.ao = state.bx ^ state.ao;
        state.cy = state.ao ^ state.cy;
        state.aq = state.cy ^ state.aq;
        state.aq = state.N & state.aq;
        state.cy = state.x & state.aj;
        state.cy = state.F ^ state.cy;
        state.bK = state.cy ^ state.bK;
        state.bK = state.h & state.bK;
        state.cy = state.x & ~state.bB;
        state.cy = state.bJ ^ state.cy;
        state.bK = state.cy ^ state.bK;
        state.bK = state.N & ~state.bK;
        state.cw = state.x & ~state.cw;
        state.cw = state.cE ^ state.cw;
        state.ag = state.cw ^ state.ag;
        state.cw = state.x & state.bB;
        state.cw = state.cz ^ state.cw;
        state.cC = state.cw ^ state.cC;
        state.cC = state.h & state.cC;
        state.aF = state.cw ^ state.aF;
        state.aD = state.aF ^ state.aD;
        state.bK = state.aD ^ state.bK;
        // bK ends as the XOR of its h-gated chain with aD and bs. bK is not read again in this
        // method.
        state.bK = state.bK ^ state.bs;
        state.aD = state.x & state.aj;
        state.aD = state.aj ^ state.aD;
        state.aD = state.aD & state.p;
        state.aD = state.h & ~state.aD;
        state.aD = state.ag ^ state.aD;
        state.ag = state.x & ~state.bB;
        state.ag = state.bB ^ state.ag;
        state.cB = state.ag ^ state.cB;
        state.cB = state.h & state.cB;
        state.cB = state.N & ~state.cB;
        state.cB = state.aD ^ state.cB;
        // G is updated. The next three steps write the same value, G & ~cd, into cB, aD and ag.
        // Each copy is later changed differently by the ay and y terms.
        state.G = state.cB ^ state.G;
        state.cB = state.G & ~state.cd;
        state.aD = state.G & ~state.cd;
        state.ag = state.G & ~state.cd;
        state.bB = state.cd | state.G;
        // (cd | G) ^ G reduces to cd & ~G. With cd = 1 and G = 0 this gives 1. With G = 1 the OR
        // is 1 and the XOR clears it.
        state.bB = state.G ^ state.bB;
        state.aF = state.cd | state.G;
        state.cw = state.x & ~state.aj;
        state.cw = state.bJ ^ state.cw;
        state.bJ = state.cw ^ state.p;
        state.cC = state.bJ ^ state.cC;
        state.aq = state.cC ^ state.aq;
        // Y takes its only update in the method. The following steps derive its combinations with
        // e: AND, OR, XOR and both AND-NOTs.
        state.Y = state.aq ^ state.Y;
        state.aq = state.e | state.Y;
        state.cC = state.Y & state.e;
        state.bJ = state.Y ^ state.e;
        state.cz = state.e & ~state.Y;
        // With cz = e & ~Y, this is e & Y, the same bits as cC. In the same way, ao two steps
        // later equals e | Y, as aq does.
        state.cE = state.e & ~state.cz;
        state.cy = state.Y & ~state.e;
        state.ao = state.e | state.cy;
        state.cw = state.p | state.cw;
        state.cw = state.cg ^ state.cw;
        state.ca = state.cw ^ state.ca;
        state.au = state.ca ^ state.au;
        // ac is updated here. Any ac read after this point would see the new value, and none
        // occurs in this method.
        state.ac = state.au ^ state.ac;
        state.at = state.ae | state.at;
        state.at = state.a ^ state.at;
        state.at = state.at & ~state.K;
        state.bh = state.ae | state.bh;
        state.ch = state.bh ^ state.ch;
        state.ch = state.be | state.ch;
        state.ch = state.aV ^ state.ch;
        // bn is updated from the ch chain. Most terms up to the M update are AND or AND-NOT gates
        // of bn with bE, l, cf and bz.
        state.bn = state.ch ^ state.bn;
        state.ch = state.bn & ~state.bE;
        state.aV = state.ch & ~state.l;
        state.aV = state.bn ^ state.aV;
        state.bh = state.cf | state.aV;
        state.bh = state.bn ^ state.bh;
        state.bh = state.P | state.bh;
        state.ae = state.ch & ~state.cf;
        // a receives the same bits as ae, ch & ~cf. Both copies are then extended along separate
        // chains.
        state.a = state.ch & ~state.cf;
        state.cc = state.bn & ~state.cc;
        state.cc = state.b ^ state.cc;
        state.b = state.bz & state.cc;
        state.au = state.bn | state.ap;
        state.au = state.au & ~state.bz;
        state.au = state.cc ^ state.au;
        state.cc = state.bE & ~state.bn;
        state.ca = state.cc & ~state.l;
        state.cw = state.ca & ~state.cf;
        state.ca = state.cf | state.ca;
        state.bA = state.bn | state.bA;
        state.bA = state.am ^ state.bA;
        state.b = state.bA ^ state.b;
        state.bA = state.bE | state.bn;
        state.cg = state.l | state.bA;
        state.bx = state.cf | state.bA;
        state.bx = state.bA ^ state.bx;
        state.aa = state.bA & ~state.l;
        state.aa = state.bE ^ state.aa;
        state.a = state.aa ^ state.a;
        state.a = state.P | state.a;
        state.aa = state.bA & ~state.l;
        state.bR = state.bA & ~state.l;
        state.aQ = state.bA & ~state.bn;
        state.ck = state.l | state.aQ;
        state.ck = state.ch ^ state.ck;
        state.r = state.bA & ~state.l;
        state.r = state.cf | state.r;
        state.cm = state.bn & state.cm;
        state.cm = state.bz & ~state.cm;
        state.af = state.bE & state.bn;
        state.cD = state.af & ~state.l;
        state.cD = state.bn ^ state.cD;
        state.W = state.cf | state.cD;
        state.cD = state.cD & state.cf;
        state.cD = state.bn ^ state.cD;
        state.cD = state.P | state.cD;
        state.aS = state.bn & ~state.af;
        state.bH = state.l | state.aS;
        state.bH = state.bA ^ state.bH;
        state.ca = state.bH ^ state.ca;
        state.bh = state.ca ^ state.bh;
        state.bR = state.aS ^ state.bR;
        state.av = state.bR ^ state.av;
        state.av = state.av & ~state.P;
        state.av = state.bx ^ state.av;
        state.av = state.bi & ~state.av;
        state.cw = state.af ^ state.cw;
        state.bx = state.af & ~state.l;
        state.bx = state.cc ^ state.bx;
        state.cc = state.l | state.bn;
        state.cc = state.bA ^ state.cc;
        state.cc = state.cf & ~state.cc;
        state.cc = state.bn ^ state.cc;
        state.cc = state.cc & ~state.P;
        state.g = state.g & ~state.bn;
        state.aw = state.bn & state.aw;
        state.aw = state.aU ^ state.aw;
        state.aw = state.bz & state.aw;
        state.aw = state.cu ^ state.aw;
        state.aw = state.cf | state.aw;
        state.aw = state.b ^ state.aw;
        // Second update of Q. Every later read of Q, throughout the A-driven block at the end,
        // sees this value.
        state.Q = state.aw ^ state.Q;
        state.aw = state.Q & ~state.cE;
        state.aw = state.Y ^ state.aw;
        state.aw = state.bu | state.aw;
        state.b = state.Q & ~state.cy;
        state.cu = state.bE ^ state.bn;
        state.aU = state.cu & ~state.l;
        state.aU = state.af ^ state.aU;
        state.W = state.aU ^ state.W;
        state.cD = state.W ^ state.cD;
        state.cg = state.cu ^ state.cg;
        state.r = state.cg ^ state.r;
        state.a = state.r ^ state.a;
        state.av = state.a ^ state.av;
        // o is updated. The next steps build its combinations with the w and cF terms formed after
        // w's update.
        state.o = state.av ^ state.o;
        state.av = state.o & state.cF;
        // (o & cF) ^ cF reduces to cF & ~o. cF = 1, o = 1 gives 0, and cF = 1, o = 0 gives 1.
        state.av = state.cF ^ state.av;
        state.a = state.aA ^ state.o;
        state.r = state.o & state.cF;
        state.r = state.w ^ state.r;
        state.cg = state.o & state.bL;
        state.W = state.o & ~state.cF;
        state.W = state.cF ^ state.W;
        state.aU = state.o & state.w;
        state.aU = state.bL ^ state.aU;
        state.af = state.o & state.cA;
        state.af = state.d ^ state.af;
        state.d = state.o & state.d;
        state.d = state.ba ^ state.d;
        state.bA = state.o & ~state.B;
        state.bA = state.bL ^ state.bA;
        state.bR = state.o & ~state.cF;
        state.bR = state.w ^ state.bR;
        state.aS = state.o & ~state.cF;
        state.aS = state.cA ^ state.aS;
        state.ca = state.o & state.B;
        state.ca = state.B ^ state.ca;
        state.bH = state.o & ~state.aA;
        state.bH = state.ba ^ state.bH;
        state.ba = state.o & state.cF;
        state.ba = state.cA ^ state.ba;
        state.cA = state.cu & ~state.l;
        state.cA = state.ch ^ state.cA;
        state.ae = state.cA ^ state.ae;
        state.ae = state.ae & ~state.P;
        state.ae = state.bi & ~state.ae;
        state.cA = state.cf | state.cu;
        state.cA = state.aV ^ state.cA;
        state.cA = state.cA & ~state.P;
        state.cA = state.cw ^ state.cA;
        state.cA = state.bi & state.cA;
        state.cA = state.bh ^ state.cA;
        state.bb = state.cA ^ state.bb;
        state.aa = state.cu ^ state.aa;
        state.aa = state.cf | state.aa;
        state.aa = state.ck ^ state.aa;
        state.cc = state.aa ^ state.cc;
        state.ae = state.cc ^ state.ae;
        // K takes its only update. All earlier K masks used the entry value.
        state.K = state.ae ^ state.K;
        state.cq = state.cq & ~state.bn;
        state.aP = state.bn & state.aP;
        state.aP = state.bz & state.aP;
        state.bp = state.bn & ~state.bp;
        state.bp = state.cv ^ state.bp;
        state.bp = state.bz & state.bp;
        state.bp = state.g ^ state.bp;
        state.bp = state.cf | state.bp;
        state.cr = state.bn & state.cr;
        state.cr = state.aT ^ state.cr;
        state.cr = state.bz & state.cr;
        state.cr = state.cq ^ state.cr;
        state.cr = state.cf | state.cr;
        state.cr = state.au ^ state.cr;
        // Second update of M. No step after this reads M.
        state.M = state.cr ^ state.M;
        state.cr = state.cf | state.bn;
        state.cr = state.bx ^ state.cr;
        state.cr = state.P | state.cr;
        state.cs = state.bn & ~state.cs;
        state.cs = state.ai ^ state.cs;
        state.ai = state.l | state.bn;
        state.ai = state.cf | state.ai;
        state.ai = state.aQ ^ state.ai;
        state.cr = state.ai ^ state.cr;
        state.cr = state.bi & ~state.cr;
        state.cr = state.cD ^ state.cr;
        // ay is updated. The following steps build its combinations with G and cd, which are then
        // gated by y and aI.
        state.ay = state.cr ^ state.ay;
        state.cr = state.G | state.ay;
        state.cD = state.cd | state.cr;
        state.cr = state.cd | state.cr;
        // cr = (cd | G | ay) ^ ay, which clears the ay bits from the OR. This value is then masked
        // by ~y and XORed with au.
        state.cr = state.ay ^ state.cr;
        state.ai = state.ay ^ state.G;
        state.aQ = state.cd | state.ai;
        state.bx = state.ai & ~state.cd;
        state.au = state.ai ^ state.cd;
        state.cq = state.G & ~state.ay;
        state.aT = state.G & ~state.cq;
        state.aT = state.cd | state.aT;
        state.aT = state.cq ^ state.aT;
        state.cB = state.cq ^ state.cB;
        state.bx = state.cq ^ state.bx;
        state.g = state.ay & state.G;
        state.g = state.g ^ state.cd;
        state.cv = state.ay & ~state.G;
        state.ae = state.G | state.cv;
        state.aQ = state.ae ^ state.aQ;
        state.ae = state.ae & ~state.cd;
        state.ae = state.ay ^ state.ae;
        state.cc = state.cd | state.cv;
        state.cc = state.ai ^ state.cc;
        state.ai = state.cv & ~state.cd;
        state.ag = state.cv ^ state.ag;
        state.cp = state.bn & ~state.cp;
        state.cp = state.bY ^ state.cp;
        state.cp = state.bz & ~state.cp;
        state.cp = state.cs ^ state.cp;
        state.bp = state.cp ^ state.bp;
        // y takes its only update, from the bp chain. The steps before this that read y saw its
        // entry value, and the terms that follow gate ay, G and cd by this new y.
        state.y = state.bp ^ state.y;
        state.cr = state.cr & ~state.y;
        state.cr = state.au ^ state.cr;
        state.bp = state.bB & state.y;
        state.bp = state.aF ^ state.bp;
        state.bp = state.aI & ~state.bp;
        state.ae = state.y | state.ae;
        state.aD = state.y & ~state.aD;
        state.aD = state.aQ ^ state.aD;
        state.bB = state.bB & state.y;
        state.bB = state.cD ^ state.bB;
        state.bp = state.bB ^ state.bp;
        state.bB = state.cq & ~state.y;
        state.bB = state.cq ^ state.bB;
        state.bB = state.aI & ~state.bB;
        state.bB = state.aD ^ state.bB;
        state.cc = state.y & ~state.cc;
        state.cc = state.au ^ state.cc;
        state.aF = state.y & ~state.aF;
        state.aF = state.bx ^ state.aF;
        state.aF = state.aI & ~state.aF;
        state.aF = state.ae ^ state.aF;
        state.cq = state.y & ~state.cq;
        state.cq = state.ay ^ state.cq;
        state.cq = state.aI & ~state.cq;
        state.cq = state.cr ^ state.cq;
        state.aT = state.aT ^ state.y;
        state.cr = state.y & ~state.g;
        state.cr = state.ay ^ state.cr;
        state.cr = state.cr & state.aI;
        state.cr = state.aT ^ state.cr;
        state.g = state.y | state.g;
        state.g = state.au ^ state.g;
        state.g = state.aI & ~state.g;
        state.au = state.G | state.y;
        state.ag = state.ag & state.y;
        state.ag = state.cB ^ state.ag;
        state.ag = state.aI & ~state.ag;
        state.ag = state.cc ^ state.ag;
        state.cc = state.y & ~state.G;
        state.ai = state.ai & state.y;
        state.ai = state.G ^ state.ai;
        state.g = state.ai ^ state.g;
        state.ai = state.y & ~state.G;
        state.ct = state.bn & state.ct;
        state.ct = state.bG ^ state.ct;
        state.aP = state.ct ^ state.aP;
        state.aP = state.aP & ~state.cf;
        state.am = state.bn & ~state.am;
        state.am = state.cl ^ state.am;
        state.cm = state.am ^ state.cm;
        state.aP = state.cm ^ state.aP;
        // This is among the last reads of the S value formed in the S block. bs reads it once more
        // just below.
        state.aP = state.aP ^ state.S;
        state.bs = state.S & ~state.bs;
        state.bs = state.aY ^ state.bs;
        state.bk = state.bs ^ state.bk;
        state.at = state.bk ^ state.at;
        state.aR = state.at ^ state.aR;
        // bl is updated. It is combined with j and bE into the terms that feed E, O, m and A.
        state.bl = state.aR ^ state.bl;
        state.aR = state.j & ~state.bl;
        state.at = state.bE & state.aR;
        state.bk = state.bl & state.j;
        state.aY = state.bE & state.bk;
        state.aY = state.aR ^ state.aY;
        state.aY = state.al | state.aY;
        state.aR = state.j | state.bl;
        state.aR = state.bE & ~state.aR;
        state.aR = state.aR & state.al;
        state.aR = state.aW ^ state.aR;
        state.aW = state.bl & ~state.j;
        state.S = state.bE & state.aW;
        state.S = state.aW ^ state.S;
        state.S = state.S & state.al;
        state.at = state.aW ^ state.at;
        state.cm = state.al | state.at;
        state.at = state.at & state.al;
        state.aW = state.j | state.aW;
        state.am = state.bE & state.aW;
        state.am = state.bk ^ state.am;
        state.at = state.am ^ state.at;
        state.aW = state.aW ^ state.bE;
        state.aW = state.al & state.aW;
        state.aW = state.bM ^ state.aW;
        state.aW = state.aL & ~state.aW;
        state.bM = state.bl & ~state.al;
        state.bM = state.bS ^ state.bM;
        state.bM = state.aL & ~state.bM;
        state.bM = state.at ^ state.bM;
        state.bM = state.bM & ~state.bi;
        state.at = state.bl ^ state.j;
        state.bO = state.at ^ state.bO;
        state.bO = state.aL & state.bO;
        state.bO = state.aR ^ state.bO;
        state.aR = state.bE & ~state.at;
        state.aR = state.j ^ state.aR;
        state.bS = state.al | state.aR;
        state.aR = state.al | state.aR;
        state.am = state.bE & ~state.at;
        state.am = state.bl ^ state.am;
        state.aR = state.am ^ state.aR;
        state.aR = state.aL & ~state.aR;
        state.aR = state.cm ^ state.aR;
        state.aR = state.aR & ~state.bi;
        state.cm = state.bE & ~state.at;
        state.cm = state.al | state.cm;
        state.bk = state.bE & ~state.bl;
        state.bk = state.at ^ state.bk;
        state.bk = state.bk ^ state.al;
        state.bI = state.bl ^ state.bI;
        state.aY = state.bI ^ state.aY;
        state.t = state.aY ^ state.t;
        state.aR = state.t ^ state.aR;
        state.E = state.aR ^ state.E;
        // E has just been updated, so this masks r, last set in the o block, with the new E.
        state.r = state.r & ~state.E;
        state.aR = state.aL & state.bI;
        state.aR = state.bk ^ state.aR;
        state.bM = state.aR ^ state.bM;
        // O takes its only update. The earlier reads of O, into cG and bq, used its entry value.
        state.O = state.bM ^ state.O;
        state.bM = state.O ^ state.y;
        state.aR = state.G | state.O;
        state.aR = state.bM ^ state.aR;
        state.bk = state.O & ~state.y;
        state.t = state.bk & ~state.G;
        state.aY = state.bk & ~state.G;
        state.cl = state.y | state.bk;
        state.ct = state.cl & ~state.G;
        state.bG = state.cl & ~state.G;
        state.bG = state.y ^ state.bG;
        state.ai = state.bk ^ state.ai;
        // cB is reset to (O & ~y & ~G) ^ y. Its earlier value from the ag chain is no longer
        // needed by this point.
        state.cB = state.bk & ~state.G;
        state.cB = state.y ^ state.cB;
        state.aT = state.O | state.y;
        state.au = state.aT ^ state.au;
        state.aT = state.O & ~state.G;
        state.ae = state.y & ~state.O;
        state.aY = state.ae ^ state.aY;
        state.bx = state.y & ~state.ae;
        state.ct = state.bx ^ state.ct;
        state.aD = state.G | state.bx;
        state.aD = state.ae ^ state.aD;
        state.cD = state.ae & ~state.G;
        state.cD = state.cl ^ state.cD;
        state.cl = state.ae ^ state.G;
        state.aQ = state.O & ~state.G;
        state.aQ = state.O ^ state.aQ;
        state.cp = state.O & state.y;
        state.cp = state.cp & ~state.G;
        state.cp = state.bx ^ state.cp;
        state.bS = state.bI ^ state.bS;
        state.bS = state.aL & state.bS;
        state.cm = state.bI ^ state.cm;
        state.bS = state.cm ^ state.bS;
        state.bS = state.bS | state.bi;
        state.bS = state.bO ^ state.bS;
        // m absorbs the bS chain. bS is then reused at once for new bE and bl terms.
        state.m = state.bS ^ state.m;
        state.bS = state.bE & state.bl;
        state.bS = state.at ^ state.bS;
        state.at = state.al & state.bS;
        state.at = state.bI ^ state.at;
        state.aW = state.at ^ state.aW;
        state.bS = state.al & ~state.bS;
        state.bS = state.am ^ state.bS;
        state.bS = state.aL & state.bS;
        state.bS = state.S ^ state.bS;
        state.bS = state.bi | state.bS;
        state.bS = state.aW ^ state.bS;
        // A takes its only update. The final block pairs it with e, Y and the e/Y combinations,
        // gated by the second Q and the new bu.
        state.A = state.bS ^ state.A;
        state.bS = state.A & state.e;
        state.bS = state.e ^ state.bS;
        state.bS = state.Q & ~state.bS;
        // cy here is still Y & ~e from the Y block, so this gives (A & Y & ~e) ^ e.
        state.aW = state.A & state.cy;
        state.aW = state.e ^ state.aW;
        state.S = state.Q & ~state.aW;
        state.aW = state.Q & ~state.aW;
        state.am = state.e ^ state.A;
        state.am = state.Q & ~state.am;
        state.at = state.A & state.bJ;
        state.at = state.bJ ^ state.at;
        state.bI = state.Q & ~state.A;
        state.bO = state.A & state.e;
        state.bO = state.cE ^ state.bO;
        state.bO = state.Q & ~state.bO;
        state.cm = state.A & ~state.cy;
        state.cm = state.cz ^ state.cm;
        state.bI = state.cm ^ state.bI;
        state.bS = state.cm ^ state.bS;
        state.bS = state.bS & ~state.bu;
        state.cm = state.A & ~state.e;
        state.cm = state.cz ^ state.cm;
        state.cm = state.Q & state.cm;
        state.bx = state.A & state.cz;
        state.bx = state.cz ^ state.bx;
        state.cs = state.A & ~state.cz;
        state.cs = state.Y ^ state.cs;
        state.am = state.cs ^ state.am;
        state.am = state.am & ~state.bu;
        state.aq = state.A & ~state.aq;
        // Clears the Q bits from the A & ~aq term before the bu OR.
        state.aq = state.aq & ~state.Q;
        state.aq = state.bu | state.aq;
        state.aq = state.bI ^ state.aq;
        state.bI = state.A & state.Y;
        state.bI = state.cE ^ state.bI;
        state.bI = state.Q & ~state.bI;
        state.cs = state.A & state.e;
        state.cs = state.Q & ~state.cs;
        state.cs = state.at ^ state.cs;
        state.cs = state.cs & ~state.bu;
        state.cv = state.A & ~state.cz;
        state.cv = state.e ^ state.cv;
        // b holds the earlier Q & ~cy term. It absorbs cv and is then XORed into aw, whose value
        // came from the Y and bu masking in the Q step.
        state.b = state.cv ^ state.b;
        state.aw = state.b ^ state.aw;
    }
}
