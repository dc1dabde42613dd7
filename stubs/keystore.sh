#!/bin/sh
# Stand-in TLS material for stubs.StubServer (which stands in for the app's https servers): makes
#   DIR/server.p12 - key and self-signed certificate, SANs = every host in stubs/hosts + 127.0.0.1
#   DIR/trust.p12  - that certificate alone, for the app JVM's javax.net.ssl.trustStore
# Usage: sh stubs/keystore.sh DIR [PASSWORD]   (password default: changeit). Does nothing if both exist.
set -e
dir=${1:?usage: keystore.sh DIR [PASSWORD]}
pass=${2:-changeit}
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$dir"
[ -f "$dir/server.p12" ] && [ -f "$dir/trust.p12" ] && exit 0
rm -f "$dir/server.p12" "$dir/trust.p12" "$dir/server.crt"
san=$(grep -v '^#' "$here/hosts" | tr -s ' \t' '\n' | grep -v -e '^127\.0\.0\.1$' -e '^$' | sort -u | sed 's/^/dns:/' | paste -sd, -)
keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in servers" \
  -ext "SAN=$san,ip:127.0.0.1" -keystore "$dir/server.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass" -noprompt
keytool -exportcert -rfc -alias stubs -keystore "$dir/server.p12" -storetype PKCS12 -storepass "$pass" -file "$dir/server.crt"
keytool -importcert -alias stubs -file "$dir/server.crt" -keystore "$dir/trust.p12" -storetype PKCS12 -storepass "$pass" -noprompt
