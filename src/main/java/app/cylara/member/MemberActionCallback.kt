package app.cylara.member

/** A callback that receives the member (or member list) a room request answered with. */
typealias MemberActionCallback = (Any?) -> Any?
