// Stand-in for the Jalsano SDK's push importance, written from the app's calls.
package app.push

enum class Importance { LOW, DEFAULT, HIGH }
