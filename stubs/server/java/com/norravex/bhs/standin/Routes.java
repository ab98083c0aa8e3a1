package com.norravex.bhs.standin;

/**
 * One area's endpoints. StandIn registers every class of this package that implements it (public,
 * with a no-argument constructor), so an area adds its file here without editing the core.
 */
public interface Routes {

    void register(Router r, Store s);
}
