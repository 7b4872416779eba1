#!/usr/bin/env bash
# Start command: starts the stand-in servers (stubs/server) with their data file, then runs the app
# in Robolectric through its real Application and MainActivity, and saves the first screen as
# target/first-screen.png.
set -eu
cd "$(dirname "$0")/.."
port=${PORT:-8080}
data=${1:-stubs/server/systems.xml}
mvn -q -ntp compile
java -cp target/classes server.StubServer "$port" "$data" &
server=$!
trap 'kill $server' EXIT
mvn -q -ntp test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.remote.lookupUrl="http://127.0.0.1:$port/GO/?C=%s&M=L"
echo "First screen: target/first-screen.png"
