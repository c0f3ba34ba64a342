package tl



interface EtcRepository {

}
