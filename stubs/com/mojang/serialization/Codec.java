// Stand-in for DataFixerUpper: decoding is the game's work.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {};

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(); }
}
