// Stand-in for DataFixerUpper.
package com.mojang.datafixers.kinds;

public interface Applicative<F extends K1, Mu> {}
