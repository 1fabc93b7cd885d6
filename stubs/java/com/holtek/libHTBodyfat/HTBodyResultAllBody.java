package com.holtek.libHTBodyfat;

import e.h.a.a_2;
import e.h.a.b_2;

/**
 * Stand-in for the Holtek library's eight-electrode result (not served). From the whole-body
 * impedance f it computes the fat-free mass (Kyle et al. 2001); that mass and the fat are shared
 * between the segments in proportion to each segment's conductance (1 / impedance of g, h, i, j),
 * a segment's fat taking the body's fat share. M..Q hold the fat (kg) of trunk, left leg, right
 * leg, left arm and right arm, R..V their muscle (kg) in the same order.
 */
public class HTBodyResultAllBody extends b_2 {
    public double M, N, O, P, Q, R, S, T, U, V;

    @Override
    public int a(a_2 input) {
        int code = check(input, ohms(input.f));
        if (code != 0) return code;
        double[] limbs = {ohms(input.i), ohms(input.j), ohms(input.g), ohms(input.h)};
        double fat = Math.max(0, input.c - fatFreeMass);
        // Limbs carry about half the lean and fat mass; the trunk the other half.
        double conductance = 0;
        for (double z : limbs) {
            if (z <= 0) return 4;
            conductance += 1 / z;
        }
        double[] share = new double[4];
        for (int k = 0; k < 4; k++) share[k] = 0.5 * (1 / limbs[k]) / conductance;
        M = fat * 0.5;
        R = fatFreeMass * 0.5;
        N = fat * share[0];
        O = fat * share[1];
        P = fat * share[2];
        Q = fat * share[3];
        S = fatFreeMass * share[0];
        T = fatFreeMass * share[1];
        U = fatFreeMass * share[2];
        V = fatFreeMass * share[3];
        return 0;
    }
}
