/*
 * Holds a title, integer image and url; there are no defaults, so all three are required.
 */
package welnera.tj.taomlar.models

data class MyApps(val title : String, val img : Int, val url : String)
