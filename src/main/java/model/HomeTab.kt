package model

/** One sub-tab of the home tab: its title and kind (0 recommend, 1 nearby, 2 video feeds). */
class HomeTab {
    var title: String = ""
    var kind: Int = 0
}
