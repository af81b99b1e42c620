/*
 * Part of the backend stand-in (see Backend): the paths of the shop jobs.
 */
package backend;

class Shop {

    static void register(Backend b) {
    }
}
