/*
 * Builds an e_2.c_2 from a u_2 and an e_2.d_2 from a t_2.
 */
package http2;

import http2.e_2;
import rj.t_2;
import rj.u_2;

public interface FrameFactory {
    e_2.c_2 newReader(u_2 source);

    e_2.d_2 newWriter(t_2 sink);
}
