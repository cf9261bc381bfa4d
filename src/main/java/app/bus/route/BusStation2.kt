/*
 * Holds one stop on a bus line with its coordinates and address, and prints itself under the name
 * BusStation.
 */
package app.bus.route

data class BusStation2(
    val id: String = "",
    val name: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: String = ""
) {
    override fun toString(): String =
        "BusStation(id=$id, name=$name, latitude=$latitude, longitude=$longitude, address=$address)"
}
